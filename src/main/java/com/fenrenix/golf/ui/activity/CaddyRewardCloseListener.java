/*
 * Closes the caddy reward screen, first hiding the soft keyboard through rewardInput's window
 * token when the input method is active, then finishing the activity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CaddyRewardCloseListener implements View.OnClickListener {
	CaddyRewardActivity activity;

	CaddyRewardCloseListener(CaddyRewardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		InputMethodManager manager = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
		if (manager.isActive()) {
			manager.hideSoftInputFromWindow(activity.rewardInput.getWindowToken(), 0);
		}
		activity.finish();
	}
}
