/*
 * OK click of the team-change hint; it does nothing and only keeps its activity reference.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * 更换球队点击事件
 */
class TeamChangeHintOkClickListener implements View.OnClickListener {

    final TeamChangeActivity activity;

	TeamChangeHintOkClickListener(TeamChangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}

}
