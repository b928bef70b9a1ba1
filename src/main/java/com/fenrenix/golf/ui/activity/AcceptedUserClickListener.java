/*
 * Opens one participant's profile: a click passes that participant's user to the activity's
 * openUserInfo, which shows the user information.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.Participant;

class AcceptedUserClickListener implements View.OnClickListener {
	final DatingGameSiteBaseInfoActivity activity;
	final Participant participant;

	AcceptedUserClickListener(DatingGameSiteBaseInfoActivity activity, Participant participant) {
		this.activity = activity;
		this.participant = participant;
	}

	@Override
	public void onClick(View v) {
		activity.openUserInfo(participant.getUser());
	}
}
