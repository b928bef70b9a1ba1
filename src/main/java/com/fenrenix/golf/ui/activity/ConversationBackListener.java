/*
 * Back handling for the conversation screen. While the match has not ended, it scans the running
 * tasks and starts MainActivity for each task whose base activity is ConversationActivity. It also
 * finishes the screen in each pass. Once the match has ended it starts MainActivity and finishes.
 */
package com.fenrenix.golf.ui.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

class ConversationBackListener implements View.OnClickListener {

	final ConversationActivity activity;
	ConversationBackListener(ConversationActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if(!activity.matchEnded) {
            ActivityManager am = (ActivityManager) activity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            // getRunningTasks returns at most 100 entries, and on newer Android versions only the
            // caller's own tasks.
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                // opened as the root of its task: go back to the main screen
                if (taskInfo.baseActivity.getClassName().equals("com.fenrenix.golf.ui.activity.ConversationActivity")) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                }
                // finish is called inside the loop once per listed task, matched or not; with an
                // empty task list the loop never runs and the screen stays open.
                activity.finish();
            }
        }else{
            Intent intent = new Intent(activity,MainActivity.class);
            activity.startActivity(intent);
			activity.finish();
        }
	}
}
