/*
 * Image-load callback that decodes the ready file with the default options and sets the resulting
 * bitmap on the target view.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fenrenix.golf.util.BitmapLoader;
import com.fenrenix.golf.util.ImageOptions;

import java.io.IOException;

class CaddyRegisterImageLoader implements com.fenrenix.golf.image.ImageLoader.ImageLoadCallback {
    final CaddyRegisterActivity activity;

    CaddyRegisterImageLoader(CaddyRegisterActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onFileReady(String path, ImageView view) {
        Bitmap result = null;
        try {
            result = BitmapLoader.loadBitmap(path, ImageOptions.getDefault());
        } catch (IOException ignored) {
        }
        // If decoding throws an IOException the result stays null, so the view is given a null
        // bitmap and shows no image.
        view.setImageBitmap(result);
    }
}
