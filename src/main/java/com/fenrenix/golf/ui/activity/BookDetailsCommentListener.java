/*
 * Click handler that opens the comment screen for the stadium shown by BookDetailsStadiumActivity,
 * passing its site id and short name as the extras "siteId" and "name".
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class BookDetailsCommentListener implements View.OnClickListener {
	final BookDetailsStadiumActivity activity;

	BookDetailsCommentListener(final BookDetailsStadiumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, BookCommentOnStadiumActivity.class);
		intent.putExtra("siteId", activity.siteId);
		// siteDetail has to be loaded before a click, since its short name is read here.
		intent.putExtra("name", activity.siteDetail.getShortName());
		activity.startActivity(intent);
	}
}
