/*
 * Click listener that closes its CaddyRewardSelectActivity by calling finish, returning to
 * whatever screen lies beneath it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CaddyRewardFinishListener implements android.view.View.OnClickListener
{
	final CaddyRewardSelectActivity activity;


	CaddyRewardFinishListener(CaddyRewardSelectActivity caddyrewardselectactivity)
	{
		activity=caddyrewardselectactivity;
	}

		

	@Override
	public void onClick(View v) {
	        activity.finish();
	}
	}
