/*
 * Confirm button handler for a dialog that ticks the given checkbox and then dismisses the dialog,
 * so the box is set only when the user confirms.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

class HoleInOneApplicantConfirmListener implements View.OnClickListener {
	final HoleInOneAddApplicantActivity activity;
	final CheckBox checkBox;
	final Dialog dialog;
	
	HoleInOneApplicantConfirmListener(HoleInOneAddApplicantActivity activity, CheckBox checkBox, Dialog dialog) {
		this.activity = activity;
		this.checkBox = checkBox;
		this.dialog = dialog;
	}
	
	public void onClick(View v) {
		checkBox.setChecked(true);
		dialog.dismiss();
	}
}
