/*
 * Exit handler for the circusee screen: it asks for up to 100 running tasks and starts
 * MainActivity for each task whose root activity is CircuseeActivity, so leaving a task rooted
 * here lands on the main screen.
 */
package com.fenrenix.golf.ui.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

class CircuseeExitListener implements View.OnClickListener {
    final CircuseeActivity activity;

    CircuseeExitListener(CircuseeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        ActivityManager am = (ActivityManager) activity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : tasks) {
            if (info.baseActivity.getClassName().equals("com.fenrenix.golf.ui.activity.CircuseeActivity")) {
                Intent actStartIntent = new Intent(activity, MainActivity.class);
                activity.startActivity(actStartIntent);
            }
            // finish() sits inside the loop and runs on every pass, whether or not the task
            // matched; an empty task list leaves the activity open.
            activity.finish();
        }
    }
}
