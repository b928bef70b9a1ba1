/*
 * Opens the login screen. FLAG_ACTIVITY_CLEAR_TOP brings an existing login instance in the task to
 * the front and closes the activities above it, instead of stacking a new one.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class MainLoginClickListener implements View.OnClickListener {
	final MainActivity activity;

	MainLoginClickListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {

		Intent intent = new Intent(activity, LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);

	}

}
