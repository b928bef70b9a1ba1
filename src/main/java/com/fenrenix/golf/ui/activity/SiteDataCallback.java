package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * The title's back button of the game base info.
 */
class SiteDataCallback implements View.OnClickListener {
	final DatingGameSiteBaseInfoActivity activity;

	SiteDataCallback(DatingGameSiteBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
