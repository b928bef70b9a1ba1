package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

class LogoutClickListener2 implements View.OnClickListener {

	final BaseActivity activity;
	final Context context;
	LogoutClickListener2(BaseActivity activity, Context context)
	{
		this.activity = activity;
		this.context = context;
	}
	@Override
	public void onClick(View v) {
		Intent it = new Intent(context, LoginActivity.class);
		// CLEAR_TOP removes any activities above an existing LoginActivity in the task. This
		// activity is finished as well.
		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(it);
		activity.finish();
	}
}
