/*
 * Confirm handler for a dialog: it ticks the given checkbox and then dismisses the dialog, so the
 * choice is recorded before the dialog closes.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

class ApplicantConfirmClickListener2 implements View.OnClickListener
{
	final CheckBox checkBox;
	final Dialog dialog;
	final HoleInOneAddApplicantActivity activity;
	
	ApplicantConfirmClickListener2(HoleInOneAddApplicantActivity a, CheckBox c, Dialog d)
	{
		this.activity = a;
		this.checkBox = c;
		this.dialog = d;
	}

	public void onClick(View arg0)
	{
		checkBox.setChecked(true);
		dialog.dismiss();
	}

}
