/*
 * Click handler that clears the saved picture URLs, starts MemberToTakePicActivity for a result
 * with request code 2201, and closes the popup window.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ScoringSimplePhotoListener implements View.OnClickListener {
    final ScoringSimpleActivity activity;

    ScoringSimplePhotoListener(ScoringSimpleActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.clearSavedPictureUrls();
        Intent intent = new Intent();
        intent.setClass(activity, MemberToTakePicActivity.class);// 相机
        activity.startActivityForResult(intent, 2201);
        activity.popupWindow.dismiss();
    }
}
