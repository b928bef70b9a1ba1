/*
 * Opens the QR-code share screen and passes studentName under the _id key with type
 * "coachmyvideo". No result is awaited.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CoachMyVideoShareListener implements View.OnClickListener {
	final CoachMyVideoPlayer activity;

	CoachMyVideoShareListener(CoachMyVideoPlayer activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ShareQrCodeActivity.class);
		intent.putExtra("_id", activity.studentName);
		intent.putExtra("type", "coachmyvideo");
		activity.startActivity(intent);
	}

}
