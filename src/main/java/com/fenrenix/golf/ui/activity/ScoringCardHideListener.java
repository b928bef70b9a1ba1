/*
 * Click handler that hides the activity's share popup view by setting it to GONE, so it takes up
 * no space.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringCardHideListener implements View.OnClickListener {
	final ScoringCardActivity activity;
	
	ScoringCardHideListener(ScoringCardActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		activity.popShare.setVisibility(View.GONE);
	}
}
