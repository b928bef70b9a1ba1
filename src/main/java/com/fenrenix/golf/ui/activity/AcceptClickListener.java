/*
 * A dialog button listener: a press closes the dialog before calling the activity's refreshGame,
 * so the reload starts with the dialog already gone.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

import com.fenrenix.golf.entity.Participant;

/**
 * Confirms the acceptance of an applicant and refreshes the game.
 */
class AcceptClickListener implements DialogInterface.OnClickListener {
	/**
	 * Screen whose game is reloaded after the press.
	 */
	final DatingGameSiteBaseInfoActivity activity;
	final String text;
	final Participant participant;

	AcceptClickListener(DatingGameSiteBaseInfoActivity activity, String text, Participant participant) {
		this.activity = activity;
		this.text = text;
		this.participant = participant;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.refreshGame();
	}
}
