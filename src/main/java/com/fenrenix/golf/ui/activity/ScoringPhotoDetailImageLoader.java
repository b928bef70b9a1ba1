/*
 * Image-load callback that decodes the ready file at the default size. It center-crops portrait
 * images and fits landscape or square ones.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.BitmapLoader;
import com.fenrenix.golf.util.ImageOptions;

import java.io.IOException;

class ScoringPhotoDetailImageLoader implements ImageLoader.ImageLoadCallback {
	final ScoringPhotoDetailActivity activity;

	ScoringPhotoDetailImageLoader(ScoringPhotoDetailActivity scoringphotodetailactivity) {
		activity = scoringphotodetailactivity;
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
