package com.fenrenix.golf.ui.activity;

import android.widget.RatingBar;

/**
 * Keeps the chosen stars as whole stars (reservedCount5); 3.5 stars give 3.
 */
class FacilityRatingListener implements RatingBar.OnRatingBarChangeListener {
	final CommentOnStadiumActivity activity;

	FacilityRatingListener(CommentOnStadiumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		activity.reservedCount5 = (int) rating;
	}
}
