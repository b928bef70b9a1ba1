/*
 * Click handler that finishes the large-picture scoring activity, whichever view was clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringLargePicCloseListener implements View.OnClickListener {

	final ScoringLargePicActivity activity;
	
	ScoringLargePicCloseListener(ScoringLargePicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
