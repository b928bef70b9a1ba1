/*
 * Stores the CoachAddStudentActivity.SearchActionListener it is constructed with in holder, for as
 * long as the listener lives.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

// Click listener that does nothing.
class SelfAddDialogClickListener implements View.OnClickListener {
    final CoachAddStudentActivity.SearchActionListener holder;

    SelfAddDialogClickListener(CoachAddStudentActivity.SearchActionListener searchActionListener) {
        this.holder = searchActionListener;
    }

    @Override
    public void onClick(View view) {
    }
}
