/*
 * Starts the activity's CloseTeamThread on click, registering it with a waiting dialog before
 * start() is called.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.fenrenix.golf.R;

// 获取团队信息
class TeamInfoClickListener implements OnClickListener {

	final TeamInfoActivity activity;

	TeamInfoClickListener(TeamInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Thread teamInfoThread = activity.new CloseTeamThread();
		activity.startThreadDialog(R.string.common_waiting_please, teamInfoThread);
		teamInfoThread.start();
	}
}
