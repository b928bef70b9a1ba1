package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * The "please log in" dialog's button opens the login screen.
 */
class LoginDialogListener implements View.OnClickListener {
	final DatingGameActivity activity;

	LoginDialogListener(DatingGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, LoginActivity.class));
	}
}
