package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

/**
 * The mobile number is the login and is not edited here.
 */
class MobileClickListener implements View.OnClickListener {
	final DatingGameEditPerInfoActivity activity;

	MobileClickListener(DatingGameEditPerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(activity, "手机号不可修改", Toast.LENGTH_SHORT).show();
	}
}
