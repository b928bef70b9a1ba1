/*
 * Click handler that finishes ScoringMatchActivity, closing the match screen when its close
 * control is tapped.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringMatchCloseListener implements View.OnClickListener {
	final ScoringMatchActivity activity;

	ScoringMatchCloseListener(final ScoringMatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
