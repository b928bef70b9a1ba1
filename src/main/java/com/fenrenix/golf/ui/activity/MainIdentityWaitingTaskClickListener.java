/*
 * Starts caddy registration from MainActivity: builds a CaddyInfoThread, hands it to
 * startThreadDialog with the please-wait text, then starts it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class MainIdentityWaitingTaskClickListener implements View.OnClickListener{
	
	final MainIdentityClickListener listener;
	
	MainIdentityWaitingTaskClickListener(MainIdentityClickListener listener){
		this.listener=listener;
	}

	@Override
	public void onClick(View view) {
		Thread thread=listener.activity.new CaddyInfoThread();
		listener.activity.startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}

}
