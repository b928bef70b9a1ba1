/*
 * Shares the old scoring card by running a ScoringCardThread for the activity's player group under
 * a waiting dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class ScoringCardOldShareClickListener implements View.OnClickListener {

    final ScoringCardOldActivity activity;

    ScoringCardOldShareClickListener(ScoringCardOldActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Thread scoringCardThread = activity.new ScoringCardThread(activity.scoringPlayerGroup);
        // The dialog is bound to the thread before it starts.
        activity.startThreadDialog(R.string.common_waiting_please, scoringCardThread);
        scoringCardThread.start();
    }
}
