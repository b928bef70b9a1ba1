package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * The game's site button opens the game's detail page.
 */
class SiteClickListener implements View.OnClickListener {
	final DatingGameSiteBaseInfoActivity activity;

	SiteClickListener(DatingGameSiteBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, DatingGameSiteInfoActivity.class));
	}
}
