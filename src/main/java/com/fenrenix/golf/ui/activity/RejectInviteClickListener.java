package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * The reject mark of a pending applicant is hidden, so its click does nothing.
 */
class RejectInviteClickListener implements View.OnClickListener {
	final DatingGameSiteBaseInfoActivity activity;

	RejectInviteClickListener(DatingGameSiteBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
