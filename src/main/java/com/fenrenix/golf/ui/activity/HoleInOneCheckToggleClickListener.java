/*
 * Toggles the sixCheck box in the given row's ViewHolder on click; the adapter reference is
 * stored, but onClick uses only the holder.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

// 切换勾选状态
class HoleInOneCheckToggleClickListener implements OnClickListener {

	final HoleInOneActivity.ApplicantAdapter outer;
	final HoleInOneActivity.ApplicantAdapter.ViewHolder holder;

	HoleInOneCheckToggleClickListener(HoleInOneActivity.ApplicantAdapter outer,
                                      HoleInOneActivity.ApplicantAdapter.ViewHolder holder) {
		this.outer = outer;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// Works like negating isChecked(). setChecked also fires the box's own change listener, if
		// one is set, whenever the state changes.
		holder.sixCheck.setChecked(holder.sixCheck.isChecked() ? false : true);
	}
}
