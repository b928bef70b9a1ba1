/*
 * Handles the photo entry of ScoringCustomActivity's menu: restores saved picture URLs, opens
 * MemberToTakePicActivity for a result, closes the popup and resets the window's transparency.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

class ScoringCustomPhotoClickListener implements View.OnClickListener {
    final ScoringCustomActivity activity;

    ScoringCustomPhotoClickListener(ScoringCustomActivity activity) {
        this.activity = activity;
    }

        public void onClick(View view) {
            activity.restoreSavedPicUrls();

            Intent intent = new Intent();
            intent.setClass(activity, MemberToTakePicActivity.class);
            // Request code 2201 marks this launch when the picture result returns to the activity.
            activity.startActivityForResult(intent, 2201);
            activity.menuPopup.dismiss();
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // An alpha of 1.0 makes the activity window fully opaque again once the popup is
            // closed.
            lp.alpha = 1.0f;
            activity.getWindow().setAttributes(lp);
        }
}
