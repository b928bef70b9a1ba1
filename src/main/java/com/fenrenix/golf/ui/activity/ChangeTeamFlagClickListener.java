package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.view.View;

/**
 * "不再显示" button of the group-number hint on the group change screen: the hint is not shown again.
 */
class ChangeTeamFlagClickListener implements View.OnClickListener {
	final TeamChangeActivity activity;

	ChangeTeamFlagClickListener(TeamChangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.getSharedPreferences("change_teamNo", Context.MODE_PRIVATE).edit().putBoolean("change_teamNo_flag", false).commit();
	}
}
