package com.fenrenix.golf.ui.activity;

import android.widget.RatingBar;

/**
 * Keeps the chosen stars as whole stars (reservedCount6); 3.5 stars give 3.
 */
class LocationRatingListener implements RatingBar.OnRatingBarChangeListener {
	final CommentOnStadiumActivity activity;

	LocationRatingListener(CommentOnStadiumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		activity.reservedCount6 = (int) rating;
	}
}
