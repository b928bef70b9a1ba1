/*
 * Holds its CourseAdapter owner and consumes clicks without acting on them.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CourseManagementClickListener implements View.OnClickListener
{

	final CoachAddCourseManagementActivity.CourseAdapter owner;
	
	CourseManagementClickListener(CoachAddCourseManagementActivity.CourseAdapter a)
	{
		this.owner = a;
	}

	public void onClick(View v)
	{
	}

}
