/*
 * On click, builds a CollectTypeThread on the reward select activity, hands it to
 * startThreadDialog with the waiting-message string, then starts it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class CaddyRewardSelectWaitListener implements View.OnClickListener {
    final CaddyRewardSelectActivity activity;

    CaddyRewardSelectWaitListener(CaddyRewardSelectActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        CaddyRewardSelectActivity.CollectTypeThread thread = activity.new CollectTypeThread();
        // The dialog is requested before start() is called on the thread.
        activity.startThreadDialog(R.string.common_waiting_please, thread);
        thread.start();
    }
}
