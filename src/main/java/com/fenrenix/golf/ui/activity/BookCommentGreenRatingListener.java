/*
 * Stores the green rating from its RatingBar into BookCommentOnStadiumActivity.rankGreen on every
 * change, whether made by the user or by code.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.RatingBar;

class BookCommentGreenRatingListener
  implements RatingBar.OnRatingBarChangeListener
{
  final BookCommentOnStadiumActivity activity;
  
  BookCommentGreenRatingListener(BookCommentOnStadiumActivity commentActivity)
  {
    this.activity = commentActivity;
  }
  
  @Override
  public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
  {
    // The int cast drops half stars, so 4.5 becomes 4.
    this.activity.rankGreen = ((int)ratingBar.getRating());
  }
}
