/*
 * Starts MainActivity with a plain intent, then finishes ScoringResultRecordActivity so that
 * pressing back from MainActivity does not return to the results.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * Click listener that returns to MainActivity and closes the result screen.
 */
class ScoringResultBackClickListener implements View.OnClickListener {
    final ScoringResultRecordActivity activity;

    ScoringResultBackClickListener(ScoringResultRecordActivity scoringResultRecordActivity) {
        this.activity = scoringResultRecordActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
