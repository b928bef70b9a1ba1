/*
 * Closes the choose-student screen when clicked and returns to the screen beneath it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachChooseStudentBackListener implements View.OnClickListener {
	final CoachChooseStudentActivity activity;

	CoachChooseStudentBackListener(CoachChooseStudentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		
		activity.finish();
	}

}
