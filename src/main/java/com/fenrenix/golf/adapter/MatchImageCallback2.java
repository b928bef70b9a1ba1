/*
 * Handles ImageLoader's notice that a match image file is ready, decoding it sampled to the icon's
 * layout width and showing it in that ImageView.
 */
package com.fenrenix.golf.adapter;

import android.widget.ImageView;

import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.BitmapLoader;

import java.io.IOException;

class MatchImageCallback2 implements ImageLoader.ImageLoadCallback {
    final MatchAdapter2 adapter;

    MatchImageCallback2(MatchAdapter2 adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onFileReady(String imageUrl, ImageView icon) {
        try {
            // The layout width must be a real pixel size for the sampling to work. If an
            // IOException occurs, the icon is left unchanged.
            icon.setImageBitmap(BitmapLoader.loadSampledBitmap(imageUrl, icon.getLayoutParams().width, true));
        } catch (IOException e) {
        }
    }

}
