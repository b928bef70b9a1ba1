/*
 * Handles a tap on the activities screen's phone control. A logged-in user gets a call to the
 * hotline number from resources. Anyone else sees a toast asking them to register and log in
 * before ordering, and is sent to the login screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;

class ActivitiesPhoneClickListener implements View.OnClickListener
{

	final ActivitiesActivity activity;

	ActivitiesPhoneClickListener(ActivitiesActivity activitiesactivity)
    {
        activity = activitiesactivity;
    }


	@Override
	public void onClick(View v) {
		if (GolfHousekeeper.isLoggedIn()) {
	        activity.callPhone(activity.getString(R.string.hot_phone_num));
		} else {
			Toast.makeText(activity, "请您先注册登录再下订单", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(activity, LoginActivity.class);
			// FLAG_ACTIVITY_CLEAR_TOP reuses a LoginActivity already in the task and drops the
			// activities above it, rather than stacking another copy.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
		}
	}
}
