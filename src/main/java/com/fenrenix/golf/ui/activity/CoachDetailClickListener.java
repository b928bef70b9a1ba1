package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * 预约教练: builds the call dialog, then shows it.
 */
class CoachDetailClickListener implements View.OnClickListener {

	final CoachDetailActivity activity;

	CoachDetailClickListener(CoachDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showCallDialog();
		activity.phoneDialog.show();
	}
}
