/*
 * Check listener for the unlimited evaluate radio. Any change sets isRefreshing, and checking it
 * resets genderFilter to 0 and unchecks the other five evaluate radios.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.CompoundButton;

class CaddyUserEvaluateUnlimitedListener implements CompoundButton.OnCheckedChangeListener {

    final CaddyUserMainActivity activity;

    CaddyUserEvaluateUnlimitedListener(CaddyUserMainActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Set on uncheck too, so clearing this radio from a sibling listener still marks a
        // refresh.
        activity.isRefreshing = true;
        if (isChecked) {
            activity.genderFilter = 0;
            activity.evaluateServerRadio.setChecked(false);
            activity.evaluateCycloidRadio.setChecked(false);
            activity.evaluateFaceRadio.setChecked(false);
            activity.evaluateNatureRadio.setChecked(false);
            activity.evaluateMuscleRadio.setChecked(false);
        }
    }
}
