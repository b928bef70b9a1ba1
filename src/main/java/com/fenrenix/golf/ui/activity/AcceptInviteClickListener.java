/*
 * On a click, passes the stored participant and the game's id to the activity's confirmAccept,
 * which decides what follows; the game object is used here only to read its id when the click
 * happens.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.DatingGame;
import com.fenrenix.golf.entity.Participant;

/**
 * The owner accepts a pending applicant: asks for confirmation first.
 */
class AcceptInviteClickListener implements View.OnClickListener {
	final DatingGameSiteBaseInfoActivity activity;
	final Participant participant;
	final DatingGame game;

	AcceptInviteClickListener(DatingGameSiteBaseInfoActivity activity, Participant participant, DatingGame game) {
		this.activity = activity;
		this.participant = participant;
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		activity.confirmAccept(participant, game.get_id());
	}
}
