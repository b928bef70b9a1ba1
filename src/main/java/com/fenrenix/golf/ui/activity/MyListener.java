package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

import com.fenrenix.golf.R;

/**
 * The rows of the course booking tab: the date row opens the date picker; the time, course,
 * price and member rows open the course list for the saved city and date.
 */
class MyListener implements View.OnClickListener {
	final ReserveCourtActivity activity;

	MyListener(ReserveCourtActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_reserve_court_date_relative:
		case R.id.activity_reserve_court_date_text_value:
			activity.showDialog(1);
			break;
		default:
			Intent intent = new Intent(activity, GolfClubListActivity2.class);
			activity.startActivity(intent);
			break;
		}
	}
}
