/*
 * Mirrors a compound button's checked state onto the agreement check box of a RegisterFragment, so
 * checking or unchecking the source checks or unchecks that box.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class CheckedSyncListener implements CompoundButton.OnCheckedChangeListener {
	final RegisterFragment dialog;

	CheckedSyncListener(RegisterFragment dialog) {
		this.dialog = dialog;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			this.dialog.agreementCheckBox.setChecked(true);
		} else {
			this.dialog.agreementCheckBox.setChecked(false);
		}

	}
}
