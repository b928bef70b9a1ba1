/*
 * Copies the catering rating bar's value into the activity's rankCatering on every change, whether
 * the user or code made it.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.RatingBar;

class BookCommentCateringRatingListener implements RatingBar.OnRatingBarChangeListener {
    final BookCommentOnStadiumActivity activity;

    BookCommentCateringRatingListener(BookCommentOnStadiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The float rating is cut to an int, so 3.5 stars is stored as 3.
        this.activity.rankCatering = (int) ratingBar.getRating();
    }
}
