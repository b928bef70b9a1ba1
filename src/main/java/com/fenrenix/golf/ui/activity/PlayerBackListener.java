/*
 * Click handler that only finishes DatingGamePerInfoActivity, so the user returns to the screen
 * below it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Leaves another player's info.
 */
class PlayerBackListener implements View.OnClickListener {
	final DatingGamePerInfoActivity activity;

	PlayerBackListener(DatingGamePerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
