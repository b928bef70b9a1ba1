/*
 * Image callback for CoachMapActivity: when the file is ready, it decodes it at the target view's
 * layout width. It shows the bitmap, or the default coach icon if decoding gives null, then calls
 * formatDateTime.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.BitmapLoader;

import java.io.IOException;

class CoachMapImageLoader implements ImageLoader.ImageLoadCallback {
    final CoachMapActivity activity;

    CoachMapImageLoader(CoachMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileReady(String filename, ImageView targetView) {
        try {
            Bitmap b = BitmapLoader.loadBitmap(filename, targetView.getLayoutParams().width);
            if (b == null) {
                targetView.setImageResource(R.drawable.coach_deault_icon);
            } else {
                targetView.setImageBitmap(b);
            }
            activity.formatDateTime();
        } catch (IOException e) {
        }
    }
}
