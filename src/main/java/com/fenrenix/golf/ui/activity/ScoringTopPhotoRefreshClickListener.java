/*
 * Asks the activity to show its delete confirmation when the attached view is clicked; nothing is
 * deleted here.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringTopPhotoRefreshClickListener implements View.OnClickListener {

	final ScoringTopPhotoDetailActivity activity;
	
	ScoringTopPhotoRefreshClickListener(ScoringTopPhotoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDeleteConfirm();
	}
}
