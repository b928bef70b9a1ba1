/*
 * Click listener that does nothing, so its view consumes clicks without effect.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringSimpleNoOpListener implements View.OnClickListener {
	final ScoringSimpleActivity activity;

	ScoringSimpleNoOpListener(ScoringSimpleActivity scoringsimpleactivity) {
		activity = scoringsimpleactivity;
	}

	@Override
	public void onClick(View v) {
	}
}
