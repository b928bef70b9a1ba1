/*
 * Opens the picture-taking screen for a scoring match with request code 2201, so its result
 * returns to the creating activity's onActivityResult under that code.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ScoringMatchTakePicClickListener implements View.OnClickListener {

	ScoringMatchCreatActivity activity;

	ScoringMatchTakePicClickListener(ScoringMatchCreatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, ScoringMatchTakePicActivity.class);
		this.activity.startActivityForResult(intent, 2201);
	}
}
