/*
 * Receives a ready image file from ImageLoader and puts it into the waiting ImageView, decoded by
 * BitmapLoader at the view's layout width.
 */
package com.fenrenix.golf.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.BitmapLoader;

import java.io.IOException;

class ImageLoadCallbackImpl implements ImageLoader.ImageLoadCallback {
    final FindOrderAdapter host;

    ImageLoadCallbackImpl(FindOrderAdapter host) {
        this.host = host;
    }

    @Override
    public void onFileReady(String fileName, ImageView ownerView) {
        try {
            Bitmap bitmap = BitmapLoader.loadBitmap(fileName, ownerView.getLayoutParams().width);
            ownerView.setImageBitmap(bitmap);
        } catch (IOException ex) {
            Log.e(FindOrderAdapter.TAG, "----ImageLoader Error!", ex);
        }
    }
}
