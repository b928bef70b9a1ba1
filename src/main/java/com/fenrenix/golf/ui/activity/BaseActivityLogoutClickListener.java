/*
 * Sends the user to LoginActivity and finishes the current BaseActivity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

class BaseActivityLogoutClickListener implements View.OnClickListener {

	final BaseActivity activity;
	final Context context;
	BaseActivityLogoutClickListener(BaseActivity activity, Context context)
	{
		this.activity = activity;
		this.context = context;
	}
	@Override
	public void onClick(View v) {
		Intent it = new Intent(context, LoginActivity.class);
		// With FLAG_ACTIVITY_CLEAR_TOP, an existing LoginActivity in the task is brought forward
		// and the activities above it are closed.
		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(it);
		activity.finish();
	}
}
