package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * The cancel button of ScoringSimpleActivity's "back to the main screen" dialog: it does nothing.
 */
class GuestExitCancelListener implements View.OnClickListener {
    final ScoringSimpleActivity activity;

    GuestExitCancelListener(ScoringSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
