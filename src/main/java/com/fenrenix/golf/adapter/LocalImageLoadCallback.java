/*
 * Loads the bitmap from the file at the given path at the default size from ImageOptions, then
 * puts it into the given view.
 */
package com.fenrenix.golf.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.BitmapLoader;
import com.fenrenix.golf.util.ImageOptions;

import java.io.IOException;

class LocalImageLoadCallback implements ImageLoader.ImageLoadCallback {

    final CaddyEvaluateAdapter adapter;

    LocalImageLoadCallback(CaddyEvaluateAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFileReady(String grayPath, ImageView grayView) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapLoader.loadBitmap(grayPath, ImageOptions.getDefaultSize());
        } catch (IOException e) {
            // On failure the view is cleared with a null bitmap.
        }
        grayView.setImageBitmap(bitmap);
    }
}
