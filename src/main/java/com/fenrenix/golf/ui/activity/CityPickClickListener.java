/*
 * Opens the club search for the city entered on the coach registration screen, or shows a long
 * toast asking for a city first.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class CityPickClickListener implements View.OnClickListener {
	final CoachRegistActivity activity;
	
	CityPickClickListener(CoachRegistActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (TextUtils.isEmpty(activity.cityView.getText().toString().trim())) {
			Toast.makeText(activity, "请先选择城市", Toast.LENGTH_LONG).show();
		} else {
			Intent intent = new Intent(activity, SearchClubActivity.class);
			intent.putExtra("city", activity.cityView.getText().toString().trim());
			// Request code 1001 identifies this result when it comes back to the activity's
			// onActivityResult.
			activity.startActivityForResult(intent, 1001);
		}
	}
}
