/*
 * When checked, switches the class list to status 1 and page 2, replaces completeCourses with an
 * empty list and reloads the courses. Unchecking does nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.CompoundButton;

import java.util.ArrayList;

class CoachStudentClassToggleListener implements CompoundButton.OnCheckedChangeListener {
	final CoachStudentClassSurplusAndCompleteActivity activity;

	CoachStudentClassToggleListener(
			CoachStudentClassSurplusAndCompleteActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.status = 1;
			activity.page = 2;
			activity.completeCourses = new ArrayList<>();
			activity.loadCourses();
		}
	}

}
