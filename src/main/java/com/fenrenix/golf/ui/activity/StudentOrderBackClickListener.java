/*
 * Closes the order state screen when the bound back view is tapped, returning to the screen
 * beneath it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class StudentOrderBackClickListener implements View.OnClickListener {

    final StudentOrderStateActivity activity;

    StudentOrderBackClickListener(StudentOrderStateActivity studentOrderStateActivity) {
        this.activity = studentOrderStateActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();

    }
}
