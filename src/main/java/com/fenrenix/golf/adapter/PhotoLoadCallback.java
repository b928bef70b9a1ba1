/*
 * When ImageLoader reports that a scoring photo file is ready, decodes it at
 * ImageOptions.getSize() and shows it center-cropped in the given ImageView.
 */
package com.fenrenix.golf.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.BitmapLoader;
import com.fenrenix.golf.util.ImageOptions;

import java.io.IOException;

class PhotoLoadCallback implements ImageLoader.ImageLoadCallback {
    final ScoringPhotoAdapter adapter;

    PhotoLoadCallback(ScoringPhotoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFileReady(String imagePath, ImageView photoIndex) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapLoader.loadBitmap(imagePath, ImageOptions.getSize());
            // The scale type is changed only after a successful decode.
            photoIndex.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } catch (IOException e) {
        }
        // Also runs after an IOException, when bitmap is still null, which clears the ImageView.
        photoIndex.setImageBitmap(bitmap);

    }
}
