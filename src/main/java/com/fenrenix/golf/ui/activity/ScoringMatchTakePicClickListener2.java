package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ScoringMatchTakePicClickListener2 implements View.OnClickListener {

    final ScoringMatchCreatActivity activity;

    ScoringMatchTakePicClickListener2(ScoringMatchCreatActivity scoringMatchCreatActivity) {
        this.activity = scoringMatchCreatActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity, ScoringMatchTakePicActivity.class);
        this.activity.startActivityForResult(intent, 2201);
    }
}
