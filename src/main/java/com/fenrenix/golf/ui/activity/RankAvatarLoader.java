package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.BitmapLoader;

import java.io.IOException;

/**
 * Receives the file for an avatar from ImageLoader and puts it in the given ImageView. An empty
 * file name shows the default user image. Otherwise the file is decoded at the view's layout
 * width, and an IOException is printed while the view keeps its current image.
 */
class RankAvatarLoader implements ImageLoader.ImageLoadCallback {
    final ScroingRankActivity activity;

    RankAvatarLoader(ScroingRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileReady(String fileName, ImageView imageView) {
        try {

            if (TextUtils.isEmpty(fileName)) {
                // 文件名为空时显示默认的头像图片
                imageView.setImageResource(R.drawable.content_img_user);
            } else {
                // The target size is taken from the layout params width. This is a pixel count
                // only when the view has a fixed width, because the wrap and match constants are
                // negative.
                int size = imageView.getLayoutParams().width;
                Bitmap src = BitmapLoader.loadBitmap(fileName, size);
                imageView.setImageBitmap(src);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
