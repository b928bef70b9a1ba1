/*
 * Click listener that launches DatingGameCreateActivity from DatingGameActivity with a plain
 * start, so no result is sent back to the launching screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * The add button: starts a new game.
 */
class TitleTextClickListener implements View.OnClickListener {
	final DatingGameActivity activity;

	TitleTextClickListener(DatingGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, DatingGameCreateActivity.class));
	}
}
