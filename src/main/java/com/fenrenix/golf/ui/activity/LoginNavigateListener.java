/*
 * On click, opens LoginActivity from MainActivity with FLAG_ACTIVITY_CLEAR_TOP, so an existing
 * LoginActivity in the task is reused and the activities above it are cleared.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class LoginNavigateListener implements View.OnClickListener{

	final MainActivity activity;
	LoginNavigateListener(MainActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}

}
