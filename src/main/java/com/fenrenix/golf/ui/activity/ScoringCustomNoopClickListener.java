/*
 * Click listener for ScoringCustomActivity whose onClick does nothing, so clicks on its view are
 * taken without any effect.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringCustomNoopClickListener implements View.OnClickListener {

	final ScoringCustomActivity activity;
	
	ScoringCustomNoopClickListener(ScoringCustomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
