/*
 * Hides the soft keyboard while a finger moves over the view, using the scroll view's window
 * token; it returns false so the touch is not consumed and scrolling still happens.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 滑动时隐藏软键盘
 * 
 */
class TeamMatchInfoTouchListener implements View.OnTouchListener {

	TeamMatchInfoActivity activity;

	TeamMatchInfoTouchListener(TeamMatchInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			InputMethodManager manager = (InputMethodManager) activity.scrollView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (manager.isActive()) {
				manager.hideSoftInputFromWindow(activity.scrollView.getApplicationWindowToken(), 0);
			}
		}
		return false;
	}

}
