/*
 * On click, starts AccountBalanceActivity over the reward-collect activity, which is not finished,
 * so Back returns to it.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CaddyRewardAccountClickListener implements View.OnClickListener {

	final CaddyRewardCollectActivity activity;
	
	CaddyRewardAccountClickListener(CaddyRewardCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AccountBalanceActivity.class);
		activity.startActivity(intent);
	}

}
