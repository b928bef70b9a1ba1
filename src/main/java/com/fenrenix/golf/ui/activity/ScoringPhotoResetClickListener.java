/*
 * Clears the first photo: it drops photoData1, shows the add-picture view again and hides the
 * picture and its delete button, returning the slot to its empty state.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringPhotoResetClickListener implements View.OnClickListener {
     final ScoringPhotoActivity activity;

     ScoringPhotoResetClickListener(ScoringPhotoActivity scoringphotoactivity) {
    	activity = scoringphotoactivity;
    }

    @Override
    public void onClick(View v) {
        activity.photoData1 = null;
        activity.addPicture1View.setVisibility(View.VISIBLE);
        activity.picture1View.setVisibility(View.GONE);
        activity.deletePic1View.setVisibility(View.GONE);
    }
}
