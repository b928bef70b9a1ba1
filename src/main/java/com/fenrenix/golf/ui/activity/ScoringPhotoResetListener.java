package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * Removes the second photo in ScoringPhotoActivity: photoData2 is set to null, the add-picture
 * placeholder is shown again, and both the picture and its delete button are hidden.
 */
class ScoringPhotoResetListener implements View.OnClickListener {
   final ScoringPhotoActivity activity;

   ScoringPhotoResetListener(ScoringPhotoActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.photoData2 = null;
      this.activity.addPicture2View.setVisibility(View.VISIBLE);
      this.activity.picture2View.setVisibility(View.GONE);
      this.activity.deletePic2View.setVisibility(View.GONE);
   }
}
