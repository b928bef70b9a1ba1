/*
 * Decodes the file at the given path, using the view's layout width as the target size, and shows
 * it. On IOException it logs the error and leaves the view's current image in place.
 */
package com.fenrenix.golf.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.BitmapLoader;

import java.io.IOException;

class OrderImageLoadCallback implements ImageLoader.ImageLoadCallback {

    final OrderAdapter2 adapter;

    OrderImageLoadCallback(OrderAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFileReady(String grayPath, ImageView grayView) {
        try {
            Bitmap bitmap = BitmapLoader.loadBitmap(grayPath, grayView.getLayoutParams().width);
            grayView.setImageBitmap(bitmap);
        } catch (IOException e) {
            Log.e("====e====", "ImageLoader Error!", e);
        }
    }
}
