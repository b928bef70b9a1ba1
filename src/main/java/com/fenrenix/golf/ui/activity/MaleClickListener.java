/*
 * Selects male on the player edit form: genderCode becomes "1" and both radios are set so only
 * male shows checked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class MaleClickListener implements View.OnClickListener {
	final DatingGameEditPerInfoActivity activity;

	MaleClickListener(DatingGameEditPerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.genderCode = "1";
		activity.maleRadio.setChecked(true);
		activity.femaleRadio.setChecked(false);
	}
}
