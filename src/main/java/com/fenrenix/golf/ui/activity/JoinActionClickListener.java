/*
 * Join button of a dating game's detail screen: a click passes the game's id to the activity's
 * askReason and does nothing more.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.DatingGame;

/**
 * Asks for the reason to join, then applies.
 */
class JoinActionClickListener implements View.OnClickListener {
	final DatingGameSiteBaseInfoActivity activity;
	final DatingGame game;

	JoinActionClickListener(DatingGameSiteBaseInfoActivity activity, DatingGame game) {
		this.activity = activity;
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		activity.askReason(game.get_id());
	}
}
