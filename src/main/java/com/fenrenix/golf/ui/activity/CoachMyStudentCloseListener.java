/*
 * Click handler that closes the CoachMyStudentActivity it holds by calling finish, whatever view
 * was clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachMyStudentCloseListener implements View.OnClickListener {
	final CoachMyStudentActivity activity;
	
	CoachMyStudentCloseListener(CoachMyStudentActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View cl) {
		activity.finish();
	}
}
