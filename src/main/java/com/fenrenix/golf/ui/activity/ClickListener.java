package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.SiteDetail;

/**
 * The club list's buttons and rows: back closes the screen, the right button switches between
 * list and map, the tabs switch lists, the tip hides, the bottom buttons move the day back or
 * forward, and a row opens that course.
 */
class ClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {
	final GolfClubListActivity2 activity;

	ClickListener(GolfClubListActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			activity.finish();
			break;
		case R.id.btn_right:
			MapLayoutClickListener.toggleMap(activity);
			break;
		case R.id.textViewDayTab:
		case R.id.textViewMemberTab:
		case R.id.textViewWeekTab:
			activity.selectTab((TextView) v);
			break;
		case R.id.llyt_tips:
			activity.tipLayout.setVisibility(View.INVISIBLE);
			activity.tipVisible = false;
			break;
		case R.id.btn_gohome:
			activity.shiftDate(false);
			break;
		case R.id.btn_leave:
			activity.shiftDate(true);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.openDetail((SiteDetail) parent.getItemAtPosition(position));
	}
}
