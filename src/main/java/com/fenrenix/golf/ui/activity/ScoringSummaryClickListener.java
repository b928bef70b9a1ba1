package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringSummaryClickListener implements View.OnClickListener {
    final ScoringSummaryActivity activity;

    ScoringSummaryClickListener(ScoringSummaryActivity scoringSummaryActivity) {
        this.activity = scoringSummaryActivity;
    }

    /**
     * Clicks are taken with no action.
     */
    @Override
    public void onClick(View view) {
    }
}
