package com.fenrenix.golf.ui.activity;

import android.widget.RatingBar;

class BookCommentRatingListener5 implements RatingBar.OnRatingBarChangeListener {

    final BookCommentOnStadiumActivity activity;

    BookCommentRatingListener5(BookCommentOnStadiumActivity activity) {
        this.activity = activity;
    }

    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        activity.rankLane = (int) ratingBar.getRating();
    }
}
