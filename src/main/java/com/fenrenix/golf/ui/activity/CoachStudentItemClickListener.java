package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.R;

class CoachStudentItemClickListener implements AdapterView.OnItemClickListener {

	final CoachStudentDetailActivity activity;
	
	CoachStudentItemClickListener(CoachStudentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position equal to surplusCourses.size(), one past the last course, is the add cell: it loads
		// the courses to bind.
		// Other rows do nothing. The waiting dialog is shown before the thread starts.
		if (position == activity.surplusCourses.size()) {
			Thread deleteStudentThread = activity.new CourseListThread(activity.student.getStudentId());
			activity.startThreadDialog(R.string.common_waiting_please, deleteStudentThread);
			deleteStudentThread.start();
		}
	}

}
