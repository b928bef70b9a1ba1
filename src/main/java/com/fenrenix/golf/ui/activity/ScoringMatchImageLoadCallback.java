/*
 * Image callback for the match screen. When ImageLoader has the file ready, it decodes it sized to
 * the target view's layout width and sets it on that view.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.BitmapLoader;

import java.io.IOException;

class ScoringMatchImageLoadCallback implements ImageLoader.ImageLoadCallback {
    final ScoringMatchActivity activity;

    ScoringMatchImageLoadCallback(ScoringMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileReady(String filename, ImageView view) {
        try {
            // The layout width is the size hint, so MATCH_PARENT or WRAP_CONTENT passes -1 or -2.
            Bitmap bitmap = BitmapLoader.loadBitmap(filename, view.getLayoutParams().width);
            // If loading throws IOException, the view keeps the image it already had.
            view.setImageBitmap(bitmap);
        } catch (IOException e) {
        }
    }
}
