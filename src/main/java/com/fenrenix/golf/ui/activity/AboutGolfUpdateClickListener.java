/*
 * Starts AboutGolfActivity's update check on a new thread, registering that thread with the
 * waiting dialog before it starts.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class AboutGolfUpdateClickListener implements View.OnClickListener {
	final AboutGolfActivity activity;
	
	AboutGolfUpdateClickListener(AboutGolfActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		Thread aboutGolfBackHandler = activity.new UpdateCheckThread();
		activity.startThreadDialog(R.string.common_waiting_please, aboutGolfBackHandler);
		aboutGolfBackHandler.start();
	}
}
