/*
 * Item-click listener that toggles whether the tapped course is bound for the student and redraws
 * the list.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.entity.CoachCourse;

class CoachStudentBindToggleListener implements AdapterView.OnItemClickListener {
	final CoachStudentBindClassActivity activity;

	CoachStudentBindToggleListener(CoachStudentBindClassActivity coachstudentbindclassactivity) {
		activity = coachstudentbindclassactivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		((CoachCourse) activity.courses.get(position)).setBind(
				!((CoachCourse) activity.courses.get(position)).isBind());
		// Needed so rows re-read the changed bind flag; without it the list shows the old state.
		activity.adapter.notifyDataSetChanged();
	}
}
