/*
 * Sends each click to the caddy comment activity's selectSosoScore, so the bound view can run that
 * method again.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CaddyCommentRefreshListener implements View.OnClickListener {

	final CaddyCommemtActivity activity;
	CaddyCommentRefreshListener(CaddyCommemtActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.selectSosoScore();
	}
}
