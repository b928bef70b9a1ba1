/*
 * Reads siteId and site.name at click time, so the name is the latest one stored by
 * DetailsStadiumInfoHandler. site must be non-null when the button is tapped.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * The title's right button opens the comment screen for this course.
 */
class DetailsStadiumInfoRightButtonListener implements View.OnClickListener {
	final DetailsStadiumInfoActivity activity;

	DetailsStadiumInfoRightButtonListener(DetailsStadiumInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CommentOnStadiumActivity.class);
		intent.putExtra("siteId", activity.siteId);
		intent.putExtra("name", activity.site.name);
		activity.startActivity(intent);
	}
}
