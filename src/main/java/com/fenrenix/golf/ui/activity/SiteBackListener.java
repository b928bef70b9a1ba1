/*
 * Click handler that finishes DatingGameMySiteActivity, returning to the previous screen in the
 * back stack.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class SiteBackListener implements View.OnClickListener {
	final DatingGameMySiteActivity activity;

	SiteBackListener(DatingGameMySiteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
