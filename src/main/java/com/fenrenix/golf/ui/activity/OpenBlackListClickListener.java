/*
 * Closes the map screen's popup and opens the collected coach screen with the flag extra set to
 * blackList, so that screen opens in its blackList mode.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * 选择球童/教练点击事件中的打开黑名单
 * @see		com.fenrenix.golf.ui.activity.StudentSelectCoachMapActivity
 * 
 */
class OpenBlackListClickListener implements View.OnClickListener
{
	
	final StudentSelectCoachMapActivity activity;

	OpenBlackListClickListener(StudentSelectCoachMapActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		activity.popupWindow.dismiss();
        Intent intent = new Intent(activity, StudentCollectCoachActivity.class);
		intent.putExtra("flag", "blackList");
		activity.startActivity(intent);
	}
	
}
