/*
 * Routes every click to showDialog(1), so the activity's dialog creation must map id 1 to the
 * picker.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Opens the birth date picker (dialog 1).
 */
class BirthClickListener implements View.OnClickListener {
	final DatingGameEditPerInfoActivity activity;

	BirthClickListener(DatingGameEditPerInfoActivity activity) {
		this.activity = activity;
	}

	/**
	 * showDialog is deprecated in the Android API, and this annotation silences that warning.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		activity.showDialog(1);
	}
}
