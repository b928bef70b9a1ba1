/*
 * Password item on MySetActivity: opens ChangeKeyActivity and leaves the settings screen in the
 * back stack to return to.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class PasswordSetClickListener implements View.OnClickListener {
	final MySetActivity activity;

	PasswordSetClickListener(MySetActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ChangeKeyActivity.class);
		activity.startActivity(intent);
	}

}
