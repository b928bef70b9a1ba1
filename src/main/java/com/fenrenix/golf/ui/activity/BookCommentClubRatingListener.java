/*
 * Copies a rating bar's value into the activity's rankClub field as a whole number each time the
 * rating changes.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.RatingBar;

class BookCommentClubRatingListener implements RatingBar.OnRatingBarChangeListener {
    final BookCommentOnStadiumActivity activity;

    BookCommentClubRatingListener(BookCommentOnStadiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating,
                                boolean fromUser) {
        // The int cast drops any fraction, so a rating of 3.5 is stored as 3.
        activity.rankClub = (int) ratingBar.getRating();
    }
}
