package com.fenrenix.golf.ui.activity;

import android.view.View;

class CaddyPersonalCenterSyncListener implements View.OnClickListener {
	final CaddyPersonalCenterActivity activity;

	CaddyPersonalCenterSyncListener(final CaddyPersonalCenterActivity activity) {
		this.activity = activity;
	}

	/**
	 * Every click starts a new UnbindCaddyThread; repeated clicks are not filtered.
	 */
	@Override
	public void onClick(View v) {
		activity.new UnbindCaddyThread().start();
	}
}
