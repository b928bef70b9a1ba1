/*
 * Closes the filter popup on any touch of the attached view and clears the field. Returning false
 * lets the view still handle the touch normally.
 */
package com.fenrenix.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class MatchPopupTouchListener implements View.OnTouchListener {

	final CircuseeMatchActivity activity;
	
	MatchPopupTouchListener(CircuseeMatchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (activity.filterPopup != null && activity.filterPopup.isShowing()) {
			activity.filterPopup.dismiss();
			activity.filterPopup = null;
		}
		return false;
	}
}
