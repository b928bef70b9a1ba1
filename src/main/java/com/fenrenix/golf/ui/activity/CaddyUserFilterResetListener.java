/*
 * Resets the caddy filter drawer: both filter values go back to 0, and each radio group is set to
 * its unlimited option with the others unchecked. It sets isRefreshing to true but starts no load
 * itself.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CaddyUserFilterResetListener implements View.OnClickListener {
    final CaddyUserMainActivity activity;

    CaddyUserFilterResetListener(CaddyUserMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.isRefreshing = true;
        // 0 matches the unlimited radios checked below, so the stored filters and the UI agree.
        activity.evaluateFilter = 0;
        activity.genderFilter = 0;
        activity.genderUnlimitedRadio.setChecked(true);
        activity.genderMaleRadio.setChecked(false);
        activity.genderFemaleRadio.setChecked(false);
        activity.evaluateUnlimitedRadio.setChecked(true);
        activity.evaluateServerRadio.setChecked(false);
        activity.evaluateFaceRadio.setChecked(false);
        activity.evaluateCycloidRadio.setChecked(false);
        activity.evaluateNatureRadio.setChecked(false);
        activity.evaluateMuscleRadio.setChecked(false);
    }
}
