/*
 * OK on the scoring summary: saves the record, opens MainActivity, and finishes the summary
 * screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class OKListener implements View.OnClickListener {
    final ScoringSummaryActivity activity;

    OKListener(ScoringSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Saving comes first so the record is stored before the screen that holds it is finished.
        activity.saveRecord();
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
