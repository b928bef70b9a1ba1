/*
 * Touch handler that hides the keyboard whenever a move event arrives, such as during a scroll.
 */
package com.fenrenix.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class MemberShipTouchListener implements View.OnTouchListener {
	final MemberShipReleaseActivity activity;
	
	MemberShipTouchListener(MemberShipReleaseActivity activity) {
		this.activity = activity;
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			activity.hideKeyboard(v);
		}
		// Returning false leaves the event unconsumed, so the view still handles its own scrolling
		// and clicks.
		return false;
	}
}
