package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * The title's back button of the game detail screen.
 */
class SiteInfoLoadCallback implements View.OnClickListener {
	final DatingGameSiteInfoActivity activity;

	SiteInfoLoadCallback(DatingGameSiteInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
