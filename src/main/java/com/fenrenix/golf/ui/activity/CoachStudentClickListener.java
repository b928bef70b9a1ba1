/*
 * Click listener for the student detail screen whose onClick body is empty, so a click does
 * nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachStudentClickListener implements View.OnClickListener {

	final CoachStudentDetailActivity activity;

	CoachStudentClickListener(CoachStudentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

	}

}
