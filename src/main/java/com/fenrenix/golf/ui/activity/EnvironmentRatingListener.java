package com.fenrenix.golf.ui.activity;

import android.widget.RatingBar;

/**
 * Keeps the chosen stars as whole stars (reservedCount3); 3.5 stars give 3.
 */
class EnvironmentRatingListener implements RatingBar.OnRatingBarChangeListener {
	final CommentOnStadiumActivity activity;

	EnvironmentRatingListener(CommentOnStadiumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		activity.reservedCount3 = (int) rating;
	}
}
