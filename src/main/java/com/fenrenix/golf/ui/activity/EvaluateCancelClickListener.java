package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Cancel button of the blacklist dialog: does nothing.
 */
class EvaluateCancelClickListener implements View.OnClickListener {
    final BlacklistCoachClickListener owner;

    EvaluateCancelClickListener(BlacklistCoachClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
    }
}
