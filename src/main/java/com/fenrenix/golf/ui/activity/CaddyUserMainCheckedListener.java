/*
 * Reacts to one filter button on the caddy list screen: checking it sets genderFilter to 5 and
 * unchecks the five evaluate buttons by hand.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.CompoundButton;

class CaddyUserMainCheckedListener implements CompoundButton.OnCheckedChangeListener {
     final CaddyUserMainActivity activity;

     CaddyUserMainCheckedListener(CaddyUserMainActivity caddyusermainactivity) {
    	activity = caddyusermainactivity;
    }

    @Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // isRefreshing is set on both check and uncheck, before isChecked is examined, so
        // unchecking changes only this flag.
        activity.isRefreshing = true;
		if (isChecked) {
			activity.genderFilter = 5;
			activity.evaluateUnlimitedRadio.setChecked(false);
			activity.evaluateServerRadio.setChecked(false);
			activity.evaluateFaceRadio.setChecked(false);
			activity.evaluateCycloidRadio.setChecked(false);
			activity.evaluateNatureRadio.setChecked(false);
		}
	}
}
