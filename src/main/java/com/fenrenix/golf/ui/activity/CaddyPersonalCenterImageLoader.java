/*
 * Shows a downloaded image file in its ImageView once the image loader reports that the file is
 * ready.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fenrenix.golf.util.BitmapLoader;
import com.fenrenix.golf.util.ImageOptions;
import com.fenrenix.golf.image.ImageLoader;

import java.io.IOException;

class CaddyPersonalCenterImageLoader implements ImageLoader.ImageLoadCallback {
    final CaddyPersonalCenterActivity activity;

    CaddyPersonalCenterImageLoader(CaddyPersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileReady(String fileName, ImageView imageView) {
        Bitmap bitmap = null;
        // If reading the file throws IOException, the error is ignored and bitmap stays null.
        try {
            bitmap = BitmapLoader.loadBitmap(fileName, ImageOptions.getDefaultOptions());
        } catch (IOException e) {
        }
        // The view is only changed when decoding worked, so after a failure it keeps whatever it
        // showed before.
        if (bitmap != null)
            imageView.setImageBitmap(bitmap);
    }
}
