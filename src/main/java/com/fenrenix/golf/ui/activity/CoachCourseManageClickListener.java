/*
 * Opens the activity's time picker with its prepared time options whenever the bound view on the
 * course management screen is clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachCourseManageClickListener implements View.OnClickListener {

	final CoachAddCourseManagementActivity activity;
	CoachCourseManageClickListener(CoachAddCourseManagementActivity activity)
	{
		this.activity = activity ;
	}
	@Override
	public void onClick(View v) {
		activity.timePicker.show(activity.timeOptions);
	}
}
