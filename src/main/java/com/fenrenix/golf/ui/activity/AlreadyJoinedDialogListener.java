/*
 * Dialog button listener that finishes the activity of its ScoringSelectHandler when clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class AlreadyJoinedDialogListener implements View.OnClickListener{
    final ScoringSelectHandler wrapper;
    AlreadyJoinedDialogListener(ScoringSelectHandler wrapper) {
        this.wrapper=wrapper;
    }

    @Override
    public void onClick(View v) {
        wrapper.activity.finish();
    }
}
