/*
 * Starts DatingGameEditPerInfoActivity from the player-info screen with no extras or request code,
 * leaving the info screen under it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Opens the editing of one's own player info.
 */
class PersonalEditListener implements View.OnClickListener {
	final DatingGamePerInfoActivity activity;

	PersonalEditListener(DatingGamePerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new android.content.Intent(activity, DatingGameEditPerInfoActivity.class));
	}
}
