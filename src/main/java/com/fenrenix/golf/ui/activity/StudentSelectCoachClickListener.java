/*
 * Starts a coach search built from the chosen time range, city, place, sex, age type, coaching-age
 * type and level, with a waiting dialog shown while it runs.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class StudentSelectCoachClickListener implements View.OnClickListener {
	final StudentSelectCoachActivity activity;
	
	StudentSelectCoachClickListener(StudentSelectCoachActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		// Numeric filters become strings by appending ""; the text fields are trimmed; the last
		// argument is always the constant "200".
		Thread thread = activity.new CoachQueryThread(activity.beginMillis + "", activity.endMillis + "", activity.cityText.getText().toString().trim(), activity.placeText.getText().toString().trim(), activity.sex + "", activity.ageType + "", activity.coachAgeType + "", activity.coachLevel + "", "200");
		this.activity.startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}
}
