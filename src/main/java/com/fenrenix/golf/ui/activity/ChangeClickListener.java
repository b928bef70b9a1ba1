package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.view.View;

/**
 * "不再显示" button of the adjust-for-special-needs hint on the group change screen: the hint is not shown again.
 */
class ChangeClickListener implements View.OnClickListener {
	final TeamChangeActivity activity;

	ChangeClickListener(TeamChangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.getSharedPreferences("change_several", Context.MODE_PRIVATE).edit().putBoolean("change_several_flag", false).commit();
	}
}
