/*
 * Avatar callback: a ready file path is decoded and shown in the view the loader passes in, while
 * an empty or null path puts the default coach icon on the RoundedImageView given to the
 * constructor.
 */
package com.fenrenix.golf.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.user_defined.RoundedImageView;
import com.fenrenix.golf.util.BitmapLoader;

import java.io.IOException;

/**
 * 教练头像加载监听器
 * 
 */
class CoachImageLoadListener implements ImageLoader.ImageLoadCallback {

	CoachAdapter holder;
	RoundedImageView imageView;

	CoachImageLoadListener(CoachAdapter holder, RoundedImageView imageView) {
		this.holder = holder;
		this.imageView = imageView;
	}

	@Override
	public void onFileReady(String photoPath, ImageView imageView) {
		try {
			if (photoPath != null && !photoPath.equals("")) {
				// The bitmap is decoded at the view's layout width; a decode IOException is only
				// logged, leaving the view as it was.
				imageView.setImageBitmap(BitmapLoader.loadBitmap(photoPath, imageView.getLayoutParams().width));
				imageView.setVisibility(View.VISIBLE);
			} else {
				this.imageView.setImageResource(R.drawable.coach_icon);
			}
		} catch (IOException e) {
			Log.e("MemberShipAdapter", "ImageLoader Error!", e);
		}
	}
}
