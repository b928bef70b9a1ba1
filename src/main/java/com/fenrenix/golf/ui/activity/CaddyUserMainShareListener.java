/*
 * Click listener on the caddy main page's popup that opens the share-recommend screen and then
 * dismisses the popup.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CaddyUserMainShareListener implements View.OnClickListener {
	final CaddyUserMainActivity activity;

	CaddyUserMainShareListener(CaddyUserMainActivity caddyusermainactivity) {
		activity = caddyusermainactivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CaddyShareRecommedActivity.class);
		activity.startActivity(intent);
		activity.popupWindow.dismiss();
	}
}
