package com.fenrenix.golf.ui.activity;

import android.view.View;

class LastPhotoClickListener implements View.OnClickListener {

	final ScoringLastPhotoDetailActivity activity;
	
	LastPhotoClickListener(ScoringLastPhotoDetailActivity activity) {
		this.activity = activity;
	}
	/**
	 * Each click asks before deleting the shown photo.
	 */
	@Override
	public void onClick(View v) {
		this.activity.showDeleteDialog();
	}
}
