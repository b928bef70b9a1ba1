/*
 * Touch listener that dismisses the scoring control screen's popup window if it is showing and
 * clears the reference.
 */
package com.fenrenix.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class ScoringControlTouchListener implements View.OnTouchListener{

	final ScoringControlActivity activity;

	ScoringControlTouchListener(ScoringControlActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event){
		if(activity.popupWindow != null && activity.popupWindow.isShowing()){
			activity.popupWindow.dismiss();
			activity.popupWindow = null;
		}
		// Returning false leaves the touch unconsumed, so the view still handles it normally.
		return false;
	}
}
