/*
 * Closes the contact selection activity: every click on a view carrying this listener calls finish
 * on it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class SelectContactFinishListener implements View.OnClickListener {

    final SelectContactActivity activity;

    SelectContactFinishListener(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
