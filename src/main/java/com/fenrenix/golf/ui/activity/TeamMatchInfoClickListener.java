/*
 * Click handler on the team match screen that runs a CancelMatchThread behind a waiting dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class TeamMatchInfoClickListener implements View.OnClickListener {
    final TeamMatchInfoActivity activity;

    TeamMatchInfoClickListener(TeamMatchInfoActivity teamMatchInfoActivity) {
        this.activity = teamMatchInfoActivity;
    }

    public void onClick(View v) {
        Thread thread = this.activity.new CancelMatchThread();
        // Each click creates a new thread; startThreadDialog receives it before start() is called.
        this.activity.startThreadDialog(R.string.common_waiting_please, thread);
        thread.start();
    }
}
