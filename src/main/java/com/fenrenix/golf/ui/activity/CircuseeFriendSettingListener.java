/*
 * Opens CircuseeFriendDetailSettingActivity with the friend's userId, remark and icon as extras.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CircuseeFriendSettingListener implements View.OnClickListener {

	final CircuseeFriendDetailActivity activity;

	CircuseeFriendSettingListener(CircuseeFriendDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent settingIntent = new Intent(activity,
				CircuseeFriendDetailSettingActivity.class);
		settingIntent.putExtra("userId", activity.friend.userId);
		settingIntent.putExtra("remark", activity.friend.remark);
		settingIntent.putExtra("icon", activity.friend.icon);
		// Started for a result with request code 111, so the returned result reaches the detail
		// activity tagged with that code.
		activity.startActivityForResult(settingIntent, 111);
	}

}
