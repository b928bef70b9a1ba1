/*
 * Click handler that closes the CoachSelActivity it holds by calling finish on it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachSelCloseListener implements View.OnClickListener {
	final CoachSelActivity activity;
	
	CoachSelCloseListener(CoachSelActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		activity.finish();
	}
}
