/*
 * Opens ScoringMatchTakePicActivity; its result returns to ScoringMatchCreatActivity under request
 * code 2201, which that activity's result handling must check for.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ScoringMatchImageClickListener implements View.OnClickListener {

    final ScoringMatchCreatActivity activity;

    ScoringMatchImageClickListener(ScoringMatchCreatActivity scoringMatchCreatActivity) {
        this.activity = scoringMatchCreatActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity, ScoringMatchTakePicActivity.class);
        this.activity.startActivityForResult(intent, 2201);
    }
}
