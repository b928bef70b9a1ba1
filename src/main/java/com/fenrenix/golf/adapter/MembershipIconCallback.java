/*
 * Receives the path of a fetched coach icon from ImageLoader and decodes it into the given
 * ImageView, using the view's layout width as the target size. A null or empty path leaves the
 * view unchanged, and an IOException is logged without changing the image.
 */
package com.fenrenix.golf.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.BitmapLoader;

import java.io.IOException;

/**
 * 图片加载完毕回调
 * 
 * 
 */
class MembershipIconCallback implements ImageLoader.ImageLoadCallback {

    final CoachListAdapter adapter;

    MembershipIconCallback(CoachListAdapter myCoach) {
        this.adapter = myCoach;
    }

    @Override
    public void onFileReady(String filePath, ImageView iconView) {
        try {
            if (filePath != null && !filePath.equals("")) {
                // The width comes from the view's layout params, so the ImageView must have layout
                // params set before this callback runs.
                Bitmap bitmap = BitmapLoader.loadBitmap(filePath, iconView.getLayoutParams().width);
                iconView.setImageBitmap(bitmap);
                iconView.setVisibility(View.VISIBLE);
            }
        } catch (IOException e) {
            Log.e("MemberShipAdapter", "ImageLoader Error!", e);
        }
    }

}
