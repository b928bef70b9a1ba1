/*
 * Clicking does nothing. onClick has an empty body and never reads the stored activity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringSimpleOfflineCancelClickListener implements View.OnClickListener {
    final ScoringSimpleActivity activity;

    ScoringSimpleOfflineCancelClickListener(ScoringSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
