/*
 * On a click, opens the user-info view for the game's owner by passing game.getOwner(), read at
 * click time, to openUserInfo.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.DatingGame;

class OwnerInfoClickListener implements View.OnClickListener {
	final DatingGameSiteBaseInfoActivity activity;
	final DatingGame game;

	OwnerInfoClickListener(DatingGameSiteBaseInfoActivity activity, DatingGame game) {
		this.activity = activity;
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		activity.openUserInfo(game.getOwner());
	}
}
