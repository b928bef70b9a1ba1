package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringActionClickListener implements View.OnClickListener {

    final ScoringActivity activity;

    ScoringActionClickListener(ScoringActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startMatch();
    }
}
