package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.DatingGame;

/**
 * Cancels: the owner's game, or one's own part or application in it.
 */
class JoinedActionClickListener implements View.OnClickListener {
	final DatingGameSiteBaseInfoActivity activity;
	final DatingGame game;

	JoinedActionClickListener(DatingGameSiteBaseInfoActivity activity, DatingGame game) {
		this.activity = activity;
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		activity.runGameCancel(game.get_id());
	}
}
