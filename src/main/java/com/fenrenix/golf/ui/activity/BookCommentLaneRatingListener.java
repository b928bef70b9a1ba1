/*
 * Keeps rankLane in step with the lane RatingBar; the rating and fromUser arguments go unused
 * because the bar is read directly.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.RatingBar;

class BookCommentLaneRatingListener implements RatingBar.OnRatingBarChangeListener {

    final BookCommentOnStadiumActivity activity;

    BookCommentLaneRatingListener(BookCommentOnStadiumActivity activity) {
        this.activity = activity;
    }

    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The cast drops any half star, so 2.5 is stored as 2.
        activity.rankLane = (int) ratingBar.getRating();
    }
}
