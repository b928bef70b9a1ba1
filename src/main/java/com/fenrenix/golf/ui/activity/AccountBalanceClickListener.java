/*
 * Handles a click on the account balance screen by checking up to 100 running tasks. For each task
 * whose base activity is AccountBalanceActivity, it starts MainActivity. It calls finish() on the
 * activity once for every task in the list.
 */
package com.fenrenix.golf.ui.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

class AccountBalanceClickListener implements View.OnClickListener {


    final AccountBalanceActivity activity;

    AccountBalanceClickListener(AccountBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {


        ActivityManager activityManager = (ActivityManager) activity.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks returns at most 100 entries. If the list is empty, the loop body never
        // runs and the activity stays open.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfos) {

            if (runningTaskInfo.baseActivity.getClassName().equals("com.fenrenix.golf.ui.activity.AccountBalanceActivity")) {
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
            }
            activity.finish();
        }

    }
}
