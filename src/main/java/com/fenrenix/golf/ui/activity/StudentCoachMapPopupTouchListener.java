/*
 * On any touch of the attached view, dismisses the map screen's popupWindow if it is showing and
 * nulls the field. Returning false lets the view handle the touch as well.
 */
package com.fenrenix.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class StudentCoachMapPopupTouchListener implements View.OnTouchListener {

	final StudentSelectCoachMapActivity activity;
	
	StudentCoachMapPopupTouchListener(StudentSelectCoachMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (activity.popupWindow != null) {
			if (activity.popupWindow.isShowing()) {
					activity.popupWindow.dismiss();
					activity.popupWindow = null;
			}
		}
		return false;

	}
}
