/*
 * Keeps the activity's rankCaddie field in step with a rating bar, storing the bar's rating as a
 * whole number.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.RatingBar;

class BookCommentRatingListener implements RatingBar.OnRatingBarChangeListener {

    final BookCommentOnStadiumActivity activity;

    BookCommentRatingListener(BookCommentOnStadiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The cast truncates the value, so a rating of 3.5 is stored as 3.
        activity.rankCaddie = (int) ratingBar.getRating();
    }
}
