package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Cancel button of the finish-course dialog: does nothing.
 */
class TkNoOpClickListener implements View.OnClickListener {
    final BaseActivityDialogListener owner;

    TkNoOpClickListener(BaseActivityDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
