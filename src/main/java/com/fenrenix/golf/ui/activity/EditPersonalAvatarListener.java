/*
 * The ImageLoader callback ignores the entity argument and sets the bitmap on the activity's
 * photoView. A null bitmap leaves the current image in place.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;

import com.fenrenix.golf.image.ImageLoader;

/**
 * Shows the downloaded avatar on the edit personal information screen.
 */
class EditPersonalAvatarListener implements ImageLoader.DownCompleteListener {
    final EditPersonalInformationActivity activity;

    EditPersonalAvatarListener(EditPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownComplete(Object entity, Bitmap bitmap) {
        if (bitmap != null) {
            activity.photoView.setImageBitmap(bitmap);
        }
    }
}
