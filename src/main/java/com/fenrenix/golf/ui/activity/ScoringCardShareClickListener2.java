package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class ScoringCardShareClickListener2 implements View.OnClickListener {

    final ScoringCardOldActivity activity;

    ScoringCardShareClickListener2(ScoringCardOldActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Thread scoringCardThread = activity.new ScoringCardThread(activity.scoringPlayerGroup);
        activity.startThreadDialog(R.string.common_waiting_please, scoringCardThread);
        scoringCardThread.start();
    }
}
