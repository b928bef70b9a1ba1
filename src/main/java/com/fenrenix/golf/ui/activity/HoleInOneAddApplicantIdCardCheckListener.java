/*
 * Handles the ID card choice: checking it sets certificateType to "01" and the label text to 身份证,
 * then unchecks both the ID card and passport boxes.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.CompoundButton;

class HoleInOneAddApplicantIdCardCheckListener implements CompoundButton.OnCheckedChangeListener {
	HoleInOneAddApplicantActivity activity;
	CheckBox idCardBox;
	CheckBox passportBox;
	Dialog dialog;

	HoleInOneAddApplicantIdCardCheckListener(HoleInOneAddApplicantActivity activity, CheckBox idCardBox, CheckBox passportBox, Dialog dialog) {
		this.activity = activity;
		this.idCardBox = idCardBox;
		this.passportBox = passportBox;
		this.dialog = dialog;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.certificateType = "01";
			activity.certificateTypeText.setText("身份证");
			idCardBox.setChecked(false);
			passportBox.setChecked(false);
		}
		// The dialog passed in is dismissed on every change, whether checked or unchecked.
		dialog.dismiss();// 关闭Dialog
	}
}
