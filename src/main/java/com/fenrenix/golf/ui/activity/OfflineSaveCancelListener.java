/*
 * Returns at once on a click, so the ScoringControlActivity it keeps is never used and nothing is
 * saved or closed.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Handles clicks by doing nothing.
 */
class OfflineSaveCancelListener implements View.OnClickListener {

    final ScoringControlActivity activity;

    OfflineSaveCancelListener(ScoringControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        return;
    }
}
