/*
 * Image callback for CircuseeGroupSettingActivity's friend grid: the avatar file is decoded at the
 * view's layout width, set on the view, and the view is made visible.
 */
package com.fenrenix.golf.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.BitmapLoader;

import java.io.IOException;

class AvatarLoadCallback implements ImageLoader.ImageLoadCallback {
    final CircuseeGroupSettingActivity.FriendGridAdapter holder;

    AvatarLoadCallback(CircuseeGroupSettingActivity.FriendGridAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onFileReady(String filename, ImageView view) {
        try {
            view.setImageBitmap(BitmapLoader.loadBitmap(filename, view.getLayoutParams().width));
            // This runs only after decoding succeeds; on an IOException the view keeps its old
            // visibility and the error is logged.
            view.setVisibility(View.VISIBLE);
        } catch (IOException e) {
            Log.e("MemberShipAdapter", "ImageLoader Error!", e);
        }
    }
}
