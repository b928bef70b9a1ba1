/*
 * Touch listener that closes the course details menu popup on any touch and still lets the touch
 * reach the view.
 */
package com.fenrenix.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {
	final BookDetailsStadiumActivity activity;

	PopupTouchListener(BookDetailsStadiumActivity bookDetailsStadiumActivity) {
		super();
		activity = bookDetailsStadiumActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (activity.menuPopup != null && activity.menuPopup.isShowing()) {
			activity.menuPopup.dismiss();
			// Cleared so that null checks like the one above see no popup.
			activity.menuPopup = null;// 释放menuPopup
		}
		// False leaves the event unconsumed.
		return false;
	}
}
