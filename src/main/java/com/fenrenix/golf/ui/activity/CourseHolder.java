/*
 * Receives delete requests from the coach course adapter and makes the course management screen
 * show a confirm dialog before anything is deleted.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.adapter.CoachCourseAdapter;

class CourseHolder implements CoachCourseAdapter.OnDeleteClickListener{

	final CoachCourseManagementActivity activity;

	CourseHolder(CoachCourseManagementActivity activity){
		this.activity = activity;
	}

	@Override
	public void onDelete(int id){
		// The course id is passed to the confirm listener so it acts on the tapped course; the
		// cancel listener needs no id.
		View.OnClickListener okDeleteListener = new CourseDeleteClickListener(this, id);
		View.OnClickListener cancelListener = new CourseDeleteCancelListener(this);
		activity.showCustomDialog(activity, "", "删除课程后不可恢复，确定删除吗？", "", "", okDeleteListener, cancelListener);
	}
}
