/*
 * Once the image file is on disk, it is decoded and its shape picks how the view scales it.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.BitmapLoader;
import com.fenrenix.golf.util.ImageOptions;

import java.io.IOException;

class ScoringPhotoLoadCallback implements ImageLoader.ImageLoadCallback {

    final ScoringLastPhotoDetailActivity activity;

    ScoringPhotoLoadCallback(ScoringLastPhotoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileReady(String filePath, ImageView imageView) {
        Bitmap b = null;
        try {
            b = BitmapLoader.loadBitmap(filePath, ImageOptions.defaults());
            ImageView.ScaleType sc = null;
            // A portrait image such as 600x800 fills the view and is cropped. A square or
            // landscape image such as 500x500 or 800x600 fits whole inside the view.
            if (b.getHeight() > b.getWidth()) {
                sc = ImageView.ScaleType.CENTER_CROP;
            } else {
                sc = ImageView.ScaleType.FIT_CENTER;
            }
            imageView.setScaleType(sc);
        } catch (IOException e) {

        }
        // If loading throws IOException, b stays null, the view is cleared, and its scale type is
        // left unchanged.
        imageView.setImageBitmap(b);
    }
}
