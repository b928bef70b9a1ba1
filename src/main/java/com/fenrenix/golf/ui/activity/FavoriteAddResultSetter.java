/*
 * Image-load callback for the favorites list: once a file is ready, it decodes that file into the
 * ImageView it was loaded for.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.ImageView;

import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.BitmapLoader;

import java.io.IOException;

class FavoriteAddResultSetter implements ImageLoader.ImageLoadCallback {
    final CircuseeMyFavoriteActivity.FavoriteAdapter adapter;

    FavoriteAddResultSetter(CircuseeMyFavoriteActivity.FavoriteAdapter favoriteAdapter) {
        this.adapter = favoriteAdapter;
    }

    @Override
    public void onFileReady(String str, ImageView imageView) {
        try {
            // The bitmap is loaded at the view's layout width; on IOException the stack trace is
            // printed and the view keeps whatever image it had.
            imageView.setImageBitmap(BitmapLoader.loadBitmap(str, imageView.getLayoutParams().width));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
