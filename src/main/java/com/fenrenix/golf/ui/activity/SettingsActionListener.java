/*
 * Click handler that creates the activity's RefreshThread, shows a waiting dialog for it with the
 * action_settings string, then starts it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class SettingsActionListener implements View.OnClickListener {
	final MainCoachClickListener owner;
	
	SettingsActionListener(MainCoachClickListener owner) {
		this.owner = owner;
	}
	
	public void onClick(View v) {
		Thread h = owner.activity.new RefreshThread();
		owner.activity.startThreadDialog(R.string.action_settings, h);
		h.start();
	}
}
