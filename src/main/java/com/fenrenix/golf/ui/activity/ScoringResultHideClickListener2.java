package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringResultHideClickListener2 implements View.OnClickListener {

    final ScoringResultRecordActivity activity;

    ScoringResultHideClickListener2(ScoringResultRecordActivity scoringResultRecordActivity) {
        this.activity = scoringResultRecordActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.shareImage.setVisibility(View.GONE);

    }
}
