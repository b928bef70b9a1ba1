/*
 * Handles the passport choice: when checked it sets certificateType to "03" and the label text to
 * 护照, then unchecks both the ID card and passport boxes.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.CompoundButton;

class PassportCheckListener implements CompoundButton.OnCheckedChangeListener {
	HoleInOneAddApplicantActivity activity;
	CheckBox idCardBox;
	CheckBox passportBox;
	Dialog dialog;

	PassportCheckListener(HoleInOneAddApplicantActivity activity, CheckBox idCardBox, CheckBox passportBox, Dialog dialog) {
		this.activity = activity;
		this.idCardBox = idCardBox;
		this.passportBox = passportBox;
		this.dialog = dialog;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.certificateType = "03";
			activity.certificateTypeText.setText("护照");
			idCardBox.setChecked(false);
			passportBox.setChecked(false);
		}
		// Dismissal happens on unchecking too, not only when the box is checked.
		dialog.dismiss();// 关闭Dialog
	}
}
