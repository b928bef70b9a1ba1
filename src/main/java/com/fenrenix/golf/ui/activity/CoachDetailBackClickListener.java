/*
 * Click listener that finishes the coach detail activity, so the back view closes that screen.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachDetailBackClickListener implements View.OnClickListener {
	final CoachDetailActivity activity;
	
	CoachDetailBackClickListener(CoachDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
