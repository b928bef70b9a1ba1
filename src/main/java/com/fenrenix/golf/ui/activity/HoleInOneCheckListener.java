/*
 * Checked-change handler for one option in a certificate-type dialog: checking it sets the
 * activity's cert type to "02", shows its label, and unchecks the two other boxes.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.CompoundButton;

class HoleInOneCheckListener implements CompoundButton.OnCheckedChangeListener {

	final HoleInOneApplicantDetailActivity activity;
	final CheckBox firstBox;
	final CheckBox secondBox;
	final Dialog dialog;
	
	HoleInOneCheckListener(HoleInOneApplicantDetailActivity activity, CheckBox box1, CheckBox box2, Dialog dialog) {
		this.activity = activity;
		this.firstBox = box1;
		this.secondBox = box2;
		this.dialog = dialog;
	}

	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
		if (isChecked) {
			activity.certType = "02";
			activity.certTypeView.setText("军官证");
			firstBox.setChecked(false);
			secondBox.setChecked(false);
		}
		// The dialog closes on any change, including an uncheck, which leaves the cert type as it
		// was.
		dialog.dismiss();
	}
}
