/*
 * Opens CircuseeMatchStatusActivity with request code 1000, so its result returns to
 * ScoringActivity's onActivityResult.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class OpenMatchStatusListener implements View.OnClickListener {
	
	final ScoringActivity activity;
	
	OpenMatchStatusListener(ScoringActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, CircuseeMatchStatusActivity.class);
		this.activity.startActivityForResult(intent, 1000);
	}
}
