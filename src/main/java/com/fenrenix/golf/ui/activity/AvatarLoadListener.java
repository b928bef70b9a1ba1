/*
 * Download callback for the personal information screen: a non-null bitmap is put on avatarView,
 * and a null one leaves the current image in place.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;

import com.fenrenix.golf.image.ImageLoader;

/**
 * Shows the downloaded avatar on the personal information screen.
 */
class AvatarLoadListener implements ImageLoader.DownCompleteListener {
    final PersonalInformationActivity activity;

    AvatarLoadListener(PersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownComplete(Object entity, Bitmap bitmap) {
        if (bitmap != null) {
            activity.avatarView.setImageBitmap(bitmap);
        }
    }
}
