/*
 * Image-loader callback for the photo adapter: once the file is on disk, it decodes the file with
 * the default image options and shows the bitmap in the given view.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fenrenix.golf.util.BitmapLoader;
import com.fenrenix.golf.util.ImageOptions;
import com.fenrenix.golf.image.ImageLoader;

import java.io.IOException;

class ImageLoadCallback implements ImageLoader.ImageLoadCallback {

    private final ScoringShowPhotoActivity.PhotoAdapter owner;

    ImageLoadCallback(ScoringShowPhotoActivity.PhotoAdapter actv) {
        owner = actv;
    }

    @Override
    public void onFileReady(String filePath, ImageView imageView) {
        Bitmap bmp = null;
        try {
            bmp = BitmapLoader.loadBitmap(filePath, ImageOptions.getDefault());
        } catch (IOException e) {
        }
        // If loadBitmap throws IOException, bmp is still null here, so the view receives a null
        // bitmap.
        imageView.setImageBitmap(bmp);
    }
}
