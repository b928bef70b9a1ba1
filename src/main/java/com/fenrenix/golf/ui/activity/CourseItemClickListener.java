/*
 * Opens the course editor for a tapped row of the course list. It launches the editor for a result
 * with request code 5, so the management screen can react when it returns.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
* <p>Title: CourseItemClickListener</p>
* <p>Description: 课程项目点击监听器</p>
* 
*/
class CourseItemClickListener implements AdapterView.OnItemClickListener
{
	
	final CoachCourseManagementActivity activity;

	CourseItemClickListener(CoachCourseManagementActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int position,
			long id) 
	{
		Intent intent;
		// A position equal to the course count is the row after the last course, so the editor
		// opens in add mode with no course. For example, with three courses, position 3 means add.
		if(position == activity.courses.size())
		{
			intent = new Intent(activity.getApplicationContext(), CoachAddCourseManagementActivity.class);
			intent.putExtra("from", "add");
		}
		else
		{
			intent = new Intent(activity.getApplicationContext(), CoachAddCourseManagementActivity.class);
			intent.putExtra("from", "update");
			// Any other position passes the course at that index, cast to Serializable so it can
			// be sent as an extra.
			intent.putExtra("CoachCourse", (Serializable) activity.courses.get(position));
		}
		activity.startActivityForResult(intent, 5);
	}
	
}
