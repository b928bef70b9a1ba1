/*
 * Stores the rating bar's current value in rankAll. The cast to int truncates half stars, so 3.5
 * becomes 3.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.RatingBar;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    private final BookCommentOnStadiumActivity activity;

    RatingChangeListener(final BookCommentOnStadiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar paramRatingBar, float paramFloat, boolean paramBoolean) {
        activity.rankAll = (int) paramRatingBar.getRating();
    }
}
