/*
 * Unless the screen was opened from CoachStudentDetailActivity, clicking a completed course loads
 * that course's coach on a new LoadCoachInfoThread behind a progress dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CourseDetaile;

class CoachStudentCourseItemClickListener implements AdapterView.OnItemClickListener {

	CoachStudentClassSurplusAndCompleteActivity activity;

	CoachStudentCourseItemClickListener(CoachStudentClassSurplusAndCompleteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (!"CoachStudentDetailActivity".equals(activity.from)) {
			// Position is shifted down by one, so list position 1 maps to completeCourses index 0.
			Thread coachMyOrderThread = activity.new LoadCoachInfoThread(((CourseDetaile) activity.completeCourses.get(position - 1)).getCoachId());
			// The dialog is tied to the thread before the thread starts.
			activity.startThreadDialog(R.string.action_settings, coachMyOrderThread);
			coachMyOrderThread.start();
		}
	}
}
