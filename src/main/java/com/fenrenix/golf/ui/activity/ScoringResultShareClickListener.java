/*
 * Click handler for ScoringResultRecordActivity that hides the activity's shareImage view; GONE
 * also frees the view's layout space.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringResultShareClickListener implements View.OnClickListener {

    final ScoringResultRecordActivity activity;

    ScoringResultShareClickListener(ScoringResultRecordActivity scoringResultRecordActivity) {
        this.activity = scoringResultRecordActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.shareImage.setVisibility(View.GONE);

    }
}
