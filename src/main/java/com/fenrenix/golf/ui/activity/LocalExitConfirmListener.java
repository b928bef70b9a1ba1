/*
 * Confirm handler for leaving scoring: clears the saved picture URLs, saves the record to file,
 * then restarts MainActivity in a fresh task and finishes.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class LocalExitConfirmListener implements View.OnClickListener {

    final ScoringSimpleActivity activity;

    LocalExitConfirmListener(ScoringSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearSavedPictureUrls();
        activity.saveRecordToFile();
        Intent intent = new Intent(activity,
                MainActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the task first, so back cannot return to the
        // scoring screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
