/*
 * Click listener on the main screen that opens CoachScheduleActivity with an explicit intent and
 * no extras.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class MainScheduleClickListener implements View.OnClickListener {
	final MainActivity activity;

	MainScheduleClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent =new Intent(activity, CoachScheduleActivity.class);
		activity.startActivity(intent);
	}
}
