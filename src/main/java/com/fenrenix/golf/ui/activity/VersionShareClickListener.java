/*
 * Share click on the version screen: opens ShareQrCodeActivity, passing type "moreactivity" and an
 * empty "_id" as intent extras.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class VersionShareClickListener implements View.OnClickListener {
	final VersionNumActivity activity;
	
	VersionShareClickListener(VersionNumActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(this.activity, ShareQrCodeActivity.class);
		intent.putExtra("_id", "");
		intent.putExtra("type", "moreactivity");
		this.activity.startActivity(intent);
	}
}
