/*
 * Calls the photo detail activity's setCoverAndFinish on each click of the bound view, leaving the
 * whole action to that method.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringTopPhotoDetailClickListener implements View.OnClickListener {

	final ScoringTopPhotoDetailActivity activity;
	ScoringTopPhotoDetailClickListener(ScoringTopPhotoDetailActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.setCoverAndFinish();
	}
}
