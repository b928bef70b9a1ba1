package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CircuseeAddFriendListener2 implements View.OnClickListener {
	final CircuseeActivity activity;

	CircuseeAddFriendListener2(final CircuseeActivity activity) {
		this.activity = activity;
	}

	/**
	 * The popup is closed first, so it is not left showing when the add-friend page opens.
	 */
	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		Intent intent = new Intent();
		intent.setClass(activity.getApplicationContext(), CircuseeAddFriendActivity.class);
		activity.startActivity(intent);
	}
}
