/*
 * Image-load callback for the top-photo detail screen that decodes at the default size. It
 * center-crops portrait images and fits the rest.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.BitmapLoader;
import com.fenrenix.golf.util.ImageOptions;

import java.io.IOException;

class ScoringTopPhotoImageLoader implements ImageLoader.ImageLoadCallback {
	final ScoringTopPhotoDetailActivity activity;

	ScoringTopPhotoImageLoader(ScoringTopPhotoDetailActivity scoringtopphotodetailactivity) {
		activity = scoringtopphotodetailactivity;
	}

	@Override
	public void onFileReady(String fileName, ImageView iv) {
		Bitmap bitmap = null;
		try {
			bitmap = BitmapLoader.loadBitmap(fileName, ImageOptions.getDefaultSize());
			// Height greater than width picks CENTER_CROP; equal sizes count as landscape.
			iv.setScaleType(bitmap.getHeight() > bitmap.getWidth() ? android.widget.ImageView.ScaleType.CENTER_CROP
					: android.widget.ImageView.ScaleType.FIT_CENTER);
		} catch (IOException e) {
		}

		// Runs even after a read failure, when bitmap is still null and the view is cleared.
		iv.setImageBitmap(bitmap);
	}
}
