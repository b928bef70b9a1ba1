/*
 * Picks female on the profile edit screen: code "0" is stored, and both radio buttons are set by
 * hand so only female stays checked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class FemaleClickListener implements View.OnClickListener {
	final DatingGameEditPerInfoActivity activity;

	FemaleClickListener(DatingGameEditPerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.genderCode = "0";
		activity.femaleRadio.setChecked(true);
		activity.maleRadio.setChecked(false);
	}
}
