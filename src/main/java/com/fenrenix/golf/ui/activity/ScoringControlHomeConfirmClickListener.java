/*
 * On confirm, the scoring state is put away in order and the app returns to MainActivity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * The confirm button of ScoringControlActivity's "back to the main screen" dialog.
 */
class ScoringControlHomeConfirmClickListener implements View.OnClickListener {
    final ScoringControlActivity activity;

    ScoringControlHomeConfirmClickListener(ScoringControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both steps run before navigating, and finish afterwards keeps back from returning here.
        activity.restorePreferences();
        activity.saveRecordToFile();
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
