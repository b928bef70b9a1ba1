package com.fenrenix.golf.ui.activity;

import android.widget.RatingBar;

/**
 * Keeps the chosen stars as whole stars (reservedCount2); 3.5 stars give 3.
 */
class CourtRatingListener implements RatingBar.OnRatingBarChangeListener {
	final CommentOnStadiumActivity activity;

	CourtRatingListener(CommentOnStadiumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		activity.reservedCount2 = (int) rating;
	}
}
