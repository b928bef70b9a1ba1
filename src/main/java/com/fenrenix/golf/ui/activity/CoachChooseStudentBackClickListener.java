/*
 * Closes the coach's student-choosing screen when the bound view is clicked, by finishing the
 * activity it was built with.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachChooseStudentBackClickListener implements View.OnClickListener {
	final CoachChooseStudentActivity activity;

	CoachChooseStudentBackClickListener(CoachChooseStudentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		
		activity.finish();
	}

}
