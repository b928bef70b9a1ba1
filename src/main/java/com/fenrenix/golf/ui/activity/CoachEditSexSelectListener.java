/*
 * Click listener that sets the coach sex value to "1" and swaps the two sex icons so the male icon
 * shows the selected drawable.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class CoachEditSexSelectListener implements View.OnClickListener {
	final CoachEditInfoActivity activity;

	CoachEditSexSelectListener(CoachEditInfoActivity coacheditinfoactivity) {
		activity = coacheditinfoactivity;
	}

	@Override
	public void onClick(View v) {
		activity.coachSex = "1";
		activity.maleIcon.setImageResource(R.drawable.coach_sex_button1);
		activity.femaleIcon.setImageResource(R.drawable.coach_sex_button);
	}
}
