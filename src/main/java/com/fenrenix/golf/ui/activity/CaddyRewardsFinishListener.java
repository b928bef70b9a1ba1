/*
 * Click handler that closes CaddyRewardsMessageActivity by finishing it, which returns the user to
 * the previous screen on the back stack.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CaddyRewardsFinishListener implements View.OnClickListener {
	final CaddyRewardsMessageActivity activity;

	CaddyRewardsFinishListener(final CaddyRewardsMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
