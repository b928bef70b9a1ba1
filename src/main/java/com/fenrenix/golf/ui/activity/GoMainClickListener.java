/*
 * Click handler reached through a scoring back-button listener: it restores preferences, saves the
 * record to a file, opens the main screen and then closes the scoring activity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class GoMainClickListener implements View.OnClickListener {
    private final ScoringBackClickListener owner;

    GoMainClickListener(ScoringBackClickListener actv) {
        owner = actv;
    }

    @Override
    public void onClick(View v) {
        owner.activity.restorePreferences();
        owner.activity.saveRecordToFile();
        Intent intent = new Intent(owner.activity, MainActivity.class);
        owner.activity.startActivity(intent);
        // finish() runs after startActivity, so the scoring screen leaves the back stack and Back
        // from the main screen does not return to it.
        owner.activity.finish();
    }
}
