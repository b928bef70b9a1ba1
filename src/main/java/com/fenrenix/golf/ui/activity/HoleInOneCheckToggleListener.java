/*
 * Click handler that flips the fiveCheck box in one applicant row's view holder, so each tap on
 * the view carrying this listener toggles that row's box.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class HoleInOneCheckToggleListener implements View.OnClickListener {
	final HoleInOneActivity.ApplicantAdapter owner;
	final HoleInOneActivity.ApplicantAdapter.ViewHolder holder;
	
	HoleInOneCheckToggleListener(HoleInOneActivity.ApplicantAdapter owner, HoleInOneActivity.ApplicantAdapter.ViewHolder holder) {
		this.owner = owner;
		this.holder = holder;
	}
	
	public void onClick(View v) {
		holder.fiveCheck.setChecked(!holder.fiveCheck.isChecked());
	}
}
