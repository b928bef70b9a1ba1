package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Back button of the member list screen: closes it.
 */
class TeamMemberCloseClickListener implements View.OnClickListener {
	final TeamMemberListActivity activity;

	TeamMemberCloseClickListener(TeamMemberListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
