/*
 * Starts the photo screen for a result and closes the popup menu.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ScoringSimpleTakePicClickListener implements View.OnClickListener {
    final ScoringSimpleActivity activity;

    ScoringSimpleTakePicClickListener(ScoringSimpleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Saved picture URLs are cleared before starting, so only photos from this round reach the
        // result.
        activity.clearSavedPictureUrls();
        Intent intent = new Intent();
        intent.setClass(activity, MemberToTakePicActivity.class);
        // 2201 is the request code; the result comes back to the activity's onActivityResult under
        // this same number.
        activity.startActivityForResult(intent, 2201);
        activity.popupWindow.dismiss();
    }
}
