/*
 * Click handler on MainActivity that starts CoachCourseManagementActivity, opening the coach
 * course management screen on top of the main screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class MainCoachCourseListener implements View.OnClickListener {
	final MainActivity activity;

	MainCoachCourseListener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CoachCourseManagementActivity.class);
		activity.startActivity(intent);
	}
}
