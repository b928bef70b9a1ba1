/*
 * Click listener that opens the share-QR-code screen from the about page, passing an empty "_id"
 * and the type "moreactivity" so that screen knows its source.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class AboutGolfShareListener implements View.OnClickListener {
	final AboutGolfActivity activity;

	AboutGolfShareListener(AboutGolfActivity aboutgolfactivity) {
		activity = aboutgolfactivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, ShareQrCodeActivity.class);
		intent.putExtra("_id", "");
		intent.putExtra("type","moreactivity");
		activity.startActivity(intent);
	}
}
