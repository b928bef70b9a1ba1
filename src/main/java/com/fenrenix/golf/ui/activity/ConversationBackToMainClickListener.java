/*
 * Leaves the conversation screen. It scans up to 100 running tasks, and for each task whose base
 * activity is ConversationActivity it starts MainActivity, so a conversation that is the root of
 * its task opens the main screen behind it. finish() is called inside the loop, once for each task
 * examined.
 */
package com.fenrenix.golf.ui.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import java.util.List;

// 消息界面左上角后退按钮
class ConversationBackToMainClickListener implements OnClickListener {

	final ConversationActivity activity;

	ConversationBackToMainClickListener(ConversationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityManager am = (ActivityManager) activity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);

		for (ActivityManager.RunningTaskInfo task : tasks) {
			if (task.baseActivity.getClassName().equals("com.fenrenix.golf.ui.activity.ConversationActivity")) {

				Intent intent = new Intent(activity, MainActivity.class);
				activity.startActivity(intent);
			}

			activity.finish();
		}
	}
}
