/*
 * Handles back on the message screen by checking the running tasks for one whose base activity is
 * MessageActivity. In that case it opens MainActivity before the screen finishes.
 */
package com.fenrenix.golf.ui.activity;

import android.app.ActivityManager;
import android.content.Intent;
import android.view.View;

class MessageBackClickListener implements View.OnClickListener {
    final MessageActivity activity;

    MessageBackClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getRunningTasks(100) lists up to 100 tasks. finish() is called once per listed task, and
        // MainActivity is started once for each task whose base is MessageActivity.
        for (ActivityManager.RunningTaskInfo info : ((ActivityManager) this.activity.getApplicationContext().getSystemService("activity")).getRunningTasks(100)) {
            if (info.baseActivity.getClassName().equals("com.fenrenix.golf.ui.activity.MessageActivity")) {
                this.activity.startActivity(new Intent(this.activity, MainActivity.class));
            }
            this.activity.finish();
        }
    }
}
