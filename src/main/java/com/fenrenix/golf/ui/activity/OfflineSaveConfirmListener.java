/*
 * Confirm handler on ScoringControlActivity: writes the record to file, then opens MainActivity
 * and finishes the scoring screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class OfflineSaveConfirmListener implements View.OnClickListener {

    final ScoringControlActivity activity;

    OfflineSaveConfirmListener(ScoringControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.saveRecordToFile();

        // No task flags are set here, so the activities below the scoring screen remain in the
        // task.
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
