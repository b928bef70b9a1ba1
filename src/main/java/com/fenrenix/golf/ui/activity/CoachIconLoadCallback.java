/*
 * Fills a coach photo view once ImageLoader reports the file ready. A non-empty path is decoded at
 * the view's layout width and the view is made visible. A null or empty path falls back to the
 * coach_icon drawable.
 */
package com.fenrenix.golf.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.BitmapLoader;

import java.io.IOException;

/**
 * 教练列表滚动停止后的头像加载回调
 */
class CoachIconLoadCallback implements ImageLoader.ImageLoadCallback {
	final ResponseCoachScrollListener listener;

	CoachIconLoadCallback(ResponseCoachScrollListener listener) {
		this.listener = listener;
	}

	@Override
	public void onFileReady(String photoPath, ImageView imageView) {
		try {
			if (photoPath != null && !photoPath.equals("")) {
				imageView.setImageBitmap(BitmapLoader.loadBitmap(photoPath, imageView.getLayoutParams().width));
				imageView.setVisibility(View.VISIBLE);
			} else {
				imageView.setImageResource(R.drawable.coach_icon);
			}
		} catch (IOException e) {
			// A decode failure is only logged; the view keeps its previous image and visibility.
			Log.e("CoachListAdapter", "ImageLoader Error!", e);
		}
	}
}
