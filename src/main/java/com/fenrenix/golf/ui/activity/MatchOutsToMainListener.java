/*
 * Button handler created by a ScoringMatchOutsHandler; it opens MainActivity and finishes the
 * handler's activity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class MatchOutsToMainListener implements View.OnClickListener {
	final ScoringMatchOutsHandler owner;

	MatchOutsToMainListener(ScoringMatchOutsHandler owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// owner.owner is the handler's activity, used both as the context and as the screen
		// finished.
		Intent intent = new Intent(owner.owner, MainActivity.class);
		owner.owner.startActivity(intent);
		owner.owner.finish();
	}

}
