package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringCustomPlaceholderListener implements View.OnClickListener {

	final ScoringCustomActivity activity;
	ScoringCustomPlaceholderListener(ScoringCustomActivity activity)
	{
		this.activity = activity;
	}
	/**
	 * A click is handled here and has no effect.
	 */
	@Override
	public void onClick(View v) {
		
	}
}
