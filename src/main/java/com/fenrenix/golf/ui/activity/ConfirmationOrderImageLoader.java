/*
 * Receives image-ready callbacks for the order confirmation screen. It decodes the file at the
 * given path using the ImageView's layout-param width and shows the bitmap.
 */
package com.fenrenix.golf.ui.activity;

import android.util.Log;
import android.widget.ImageView;

import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.BitmapLoader;

import java.io.IOException;

class ConfirmationOrderImageLoader implements ImageLoader.ImageLoadCallback {
    final ConfirmationOrderActivity activity;

    ConfirmationOrderImageLoader(ConfirmationOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileReady(String path, ImageView imageView) {
        try {
            imageView.setImageBitmap(BitmapLoader.loadBitmap(path, imageView.getLayoutParams().width));
        } catch (IOException e) {
            // If decoding throws IOException, the error is logged under the activity's simple
            // class name and the ImageView keeps whatever it showed before.
            Log.e(ConfirmationOrderActivity.class.getSimpleName(), "Icon Loading Error!", e);
        }
    }
}
