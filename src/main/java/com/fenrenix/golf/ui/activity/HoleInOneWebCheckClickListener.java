/*
 * Toggles an applicant row's five checkbox when the bound view is clicked, so the view acts as
 * that box. setChecked also notifies the box's change listener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class HoleInOneWebCheckClickListener implements View.OnClickListener {

	final HoleInOneWebActivity.ApplicantAdapter adapter;
	final HoleInOneWebActivity.ApplicantAdapter.ApplicantViewHolder holder;
	HoleInOneWebCheckClickListener(HoleInOneWebActivity.ApplicantAdapter adapter, HoleInOneWebActivity.ApplicantAdapter.ApplicantViewHolder holder)
	{
		this.adapter = adapter;
		this.holder = holder;
	}
	@Override
	public void onClick(View v) {
		holder.fiveCheckBox.setChecked(holder.fiveCheckBox.isChecked()?false:true);
	}
}
