/*
 * Handles one filter radio button on the caddy list screen. Any change marks the activity as
 * refreshing. Checking the button sets genderFilter to 3 and unchecks the five evaluate radios, so
 * this is the only one selected.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.CompoundButton;

class CaddyUserMainFaceCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CaddyUserMainActivity activity;

    CaddyUserMainFaceCheckedListener(CaddyUserMainActivity caddyUserMainActivity) {
        this.activity = caddyUserMainActivity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Set before the isChecked test, so unchecking also flags a refresh but leaves
        // genderFilter unchanged.
        this.activity.isRefreshing = true;
        if (isChecked) {
            this.activity.genderFilter = 3;
            this.activity.evaluateUnlimitedRadio.setChecked(false);
            this.activity.evaluateServerRadio.setChecked(false);
            this.activity.evaluateCycloidRadio.setChecked(false);
            this.activity.evaluateNatureRadio.setChecked(false);
            this.activity.evaluateMuscleRadio.setChecked(false);
        }
    }
}
