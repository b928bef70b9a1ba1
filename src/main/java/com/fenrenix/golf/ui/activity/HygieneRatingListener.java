package com.fenrenix.golf.ui.activity;

import android.widget.RatingBar;

/**
 * Keeps the chosen stars as whole stars (reservedCount4); 3.5 stars give 3.
 */
class HygieneRatingListener implements RatingBar.OnRatingBarChangeListener {
	final CommentOnStadiumActivity activity;

	HygieneRatingListener(CommentOnStadiumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		activity.reservedCount4 = (int) rating;
	}
}
