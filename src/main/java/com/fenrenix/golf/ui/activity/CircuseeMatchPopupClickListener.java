/*
 * Opens the match type filter popup, anchored at the top of the clicked view.
 */
package com.fenrenix.golf.ui.activity;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

// 弹出筛选框
class CircuseeMatchPopupClickListener implements OnClickListener {

	final CircuseeMatchActivity activity;

	CircuseeMatchPopupClickListener(CircuseeMatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Called before filterPopup is shown, so whatever it sets up is in place first.
		activity.showMatchTypePopup();
		activity.filterPopup.showAtLocation(v, Gravity.TOP, 0, 0);
	}
}
