package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Cancel button of the refund dialog: the dialog closes itself, so a click has no further effect.
 */
class RefundCancelClickListener implements View.OnClickListener {
    final RefundClickListener owner;

    RefundCancelClickListener(RefundClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
