/*
 * Opens the reward screen for the caddy on the detail page. It passes that caddy's user id as
 * caddy_userid and waits for a result under request code 10009.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CaddyDetailRewardListener implements View.OnClickListener {
	final CaddyDetailActivity activity;

	CaddyDetailRewardListener(CaddyDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CaddyRewardActivity.class);
		intent.putExtra("caddy_userid", activity.caddy.userId);
		activity.startActivityForResult(intent, 10009);
	}

}
