package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class TeamInfoRefreshListener implements View.OnClickListener {
	final TeamInfoActivity activity;

	TeamInfoRefreshListener(TeamInfoActivity teaminfoactivity) {
		activity = teaminfoactivity;
	}

	@Override
	public void onClick(View v) {
		// The confirm button of the leave-team dialog: leaves the current team; the waiting dialog is
		// set up for the thread before it starts.
		Thread thread = activity.new QuitTeamThread(activity.teamInfo.getTeamId());
		activity.startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}
}
