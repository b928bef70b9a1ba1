/*
 * Starts ChooseCityActivity for a result when clicked, so the chosen city comes back to
 * CaddyRegisterActivity under request code 1004.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CaddyChooseCityClickListener implements View.OnClickListener {

	final CaddyRegisterActivity activity;
	
	CaddyChooseCityClickListener(CaddyRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, ChooseCityActivity.class);
		intent.putExtra("FROM_ACTIVITY", "RESERVE_COURT_ACTIVITY");
		// The activity's onActivityResult has to check for 1004 to pick up this result.
		activity.startActivityForResult(intent, 1004);
	}
}
