/*
 * Dismisses and clears the simple scoring popup on any touch while it shows; returning false lets
 * the view handle the touch as usual.
 */
package com.fenrenix.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class ScoringSimpleTouchListener implements View.OnTouchListener {
     final ScoringSimpleActivity activity;

     ScoringSimpleTouchListener(ScoringSimpleActivity scoringsimpleactivity) {
    	activity = scoringsimpleactivity;
	}

    @Override
	public boolean onTouch(View v, MotionEvent ev) {
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
            activity.popupWindow = null;
        }
		return false;
	}
}
