package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * The city button opens the city picker; its choice comes back as request 12.
 */
class GolfClubCityButtonListener implements View.OnClickListener {
	final GolfClubListActivity activity;

	GolfClubCityButtonListener(GolfClubListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, ChooseCityActivity.class);
		intent.putExtra("FROM_ACTIVITY", "RESERVE_COURT_ACTIVITY");
		activity.startActivityForResult(intent, 12);
	}
}
