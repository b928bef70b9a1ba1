/*
 * One of several check listeners on CaddyUserMainActivity that share the isRefreshing and
 * genderFilter fields; this one claims value 1.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.CompoundButton;

// Checked listener that marks a refresh and, when checked, sets the filter to 1 and unchecks the other options.
class CaddyUserEvaluateServerListener implements CompoundButton.OnCheckedChangeListener {
    final CaddyUserMainActivity activity;

    CaddyUserEvaluateServerListener(CaddyUserMainActivity caddyUserMainActivity) {
        this.activity = caddyUserMainActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Set even when the radio is unchecked. Each setChecked(false) below fires that radio's
        // own listener with isChecked false, if one is set, which can set this flag again.
        this.activity.isRefreshing = true;
        if(isChecked) {
            this.activity.genderFilter = 1;
            this.activity.evaluateUnlimitedRadio.setChecked(false);
            this.activity.evaluateCycloidRadio.setChecked(false);
            this.activity.evaluateFaceRadio.setChecked(false);
            this.activity.evaluateNatureRadio.setChecked(false);
            this.activity.evaluateMuscleRadio.setChecked(false);
        }
    }
}
