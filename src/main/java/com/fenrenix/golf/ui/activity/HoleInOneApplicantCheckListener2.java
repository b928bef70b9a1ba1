/*
 * Click listener for a dialog button that ticks the given check box and closes that dialog. The
 * caller supplies the box and dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

class HoleInOneApplicantCheckListener2 implements View.OnClickListener {
	final HoleInOneAddApplicantActivity activity;
	final CheckBox checkBox;
	final Dialog dialog;

	HoleInOneApplicantCheckListener2(HoleInOneAddApplicantActivity holeinoneaddapplicantactivity,
			CheckBox checkbox, Dialog dialog2) {
		activity = holeinoneaddapplicantactivity;
		checkBox = checkbox;
		dialog = dialog2;
	}

	@Override
	public void onClick(View v) {
		checkBox.setChecked(true);
		dialog.dismiss();
	}
}
