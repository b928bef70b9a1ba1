/*
 * Opens the caddy's evaluation detail screen, passing the _id of the activity's current caddy as
 * "caddyId", so activity.caddy must already be loaded when clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CaddyDetailEvaluateClickListener implements View.OnClickListener {

	CaddyDetailActivity activity;

	CaddyDetailEvaluateClickListener(CaddyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CaddyEvaluateDetailActivity.class);
		intent.putExtra("caddyId", activity.caddy._id);
		activity.startActivity(intent);
	}
}
