/*
 * Marks the caddy list as refreshing on every check change; checking the box also sets
 * genderFilter to 2 and clears all five evaluation radio buttons, while unchecking changes nothing
 * else.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.CompoundButton;

class CaddyUserMainCheckListener implements CompoundButton.OnCheckedChangeListener {

	CaddyUserMainActivity activity;

	CaddyUserMainCheckListener(CaddyUserMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.isRefreshing = true;

		if (isChecked) {
			activity.genderFilter = 2;
			activity.evaluateUnlimitedRadio.setChecked(false);
			activity.evaluateServerRadio.setChecked(false);
			activity.evaluateFaceRadio.setChecked(false);
			activity.evaluateNatureRadio.setChecked(false);
			activity.evaluateMuscleRadio.setChecked(false);
		}
	}

}
