/*
 * Handles message 1003 from the coach load: the list replaces the activity's coachList, is shown
 * through a new CoachListAdapter, and the waiting dialog closes; other codes are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.adapter.CoachListAdapter;

import java.util.ArrayList;

class CollectHandler extends Handler {
	final StudentCollectCoachActivity activity;
	
	CollectHandler(StudentCollectCoachActivity activity) {
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		if (msg.what == 1003) {
			// CollectItemClickListener reads this field by row position.
			activity.coachList = (ArrayList) msg.obj;
			activity.listView
					.setAdapter(new CoachListAdapter(activity, activity.coachList));
			activity.dismissAsyncDialog();
		}

	}
}
