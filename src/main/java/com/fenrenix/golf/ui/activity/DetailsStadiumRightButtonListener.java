/*
 * Unlike the info screen's button, the name here comes from the activity's siteName field rather
 * than from a site object. Both extras are read at click time.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * The title's right button opens the comment screen for this course.
 */
class DetailsStadiumRightButtonListener implements View.OnClickListener {
	final DetailsStadiumActivity activity;

	DetailsStadiumRightButtonListener(DetailsStadiumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CommentOnStadiumActivity.class);
		intent.putExtra("siteId", activity.siteId);
		intent.putExtra("name", activity.siteName);
		activity.startActivity(intent);
	}
}
