/*
 * Opens ChooseCityActivity for a result with request code 101, so CaddyNewRegisterActivity's
 * onActivityResult must handle code 101.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CaddyAreaClickListener implements View.OnClickListener{

	final CaddyNewRegisterActivity activity;

	CaddyAreaClickListener(CaddyNewRegisterActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v){
		Intent intent = new Intent();
		intent.setClass(activity, ChooseCityActivity.class);
		intent.putExtra("FROM_ACTIVITY", "RESERVE_COURT_ACTIVITY");
		activity.startActivityForResult(intent, 101);
	}
}
