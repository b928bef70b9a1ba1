/*
 * Every change of this button marks the caddy list as refreshing. When the button becomes checked,
 * it also sets genderFilter to 4 and unchecks all five evaluate radios, so none stays selected
 * alongside it. Unchecking leaves genderFilter as it was.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.CompoundButton;

class CaddyUserMainNatureCheckListener implements CompoundButton.OnCheckedChangeListener {
	final CaddyUserMainActivity activity;

	CaddyUserMainNatureCheckListener(CaddyUserMainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.isRefreshing = true;
		if (isChecked) {
			activity.genderFilter = 4;
			activity.evaluateUnlimitedRadio.setChecked(false);
			activity.evaluateServerRadio.setChecked(false);
			activity.evaluateFaceRadio.setChecked(false);
			activity.evaluateCycloidRadio.setChecked(false);
			activity.evaluateMuscleRadio.setChecked(false);
		}
	}

}
