/*
 * Opens the image viewer with the stadium images from the activity's site detail and records the
 * launching screen under "from".
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ShowStadiumImagesClickListener implements View.OnClickListener {
   final BookDetailsStadiumActivity activity;

   ShowStadiumImagesClickListener(BookDetailsStadiumActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      Intent intent = new Intent();
      intent.setClass(this.activity, ShowImageActivity.class);
      intent.putExtra("images", this.activity.siteDetail.getImgs());
      intent.putExtra("from", "BookDetailsStadiumActivity");
      this.activity.startActivity(intent);
   }
}
