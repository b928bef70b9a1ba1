package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.util.DateUtil;

import java.util.Calendar;

/**
 * The previous and next buttons move the chosen day back or forward by one and save it under
 * Result_DateTime.
 */
class GolfClubDateButtonListener implements View.OnClickListener {
	final GolfClubListActivity activity;

	GolfClubDateButtonListener(GolfClubListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.calendar.add(Calendar.DATE, v.getId() == R.id.stadium_btn_prev_date ? -1 : 1);
		GolfHousekeeper.defaultPrefs.edit()
				.putString("Result_DateTime", DateUtil.formatDateTime(activity.calendar.getTimeInMillis())).commit();
	}
}
