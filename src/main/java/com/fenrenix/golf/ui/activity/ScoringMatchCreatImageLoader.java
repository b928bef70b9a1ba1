/*
 * Image-load callback that decodes the ready file scaled to the target view's layout width and
 * shows it.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.BitmapLoader;

import java.io.IOException;

class ScoringMatchCreatImageLoader implements ImageLoader.ImageLoadCallback {
	final ScoringMatchCreatActivity activity;

	ScoringMatchCreatImageLoader(ScoringMatchCreatActivity scoringmatchcreatactivity) {
		activity = scoringmatchcreatactivity;
	}

	@Override
	public void onFileReady(String fileName, ImageView iv) {
		try {
			// The view's layout params must be set, as their width drives the sampling.
			Bitmap bitmap = BitmapLoader.loadSampledBitmap(fileName, iv.getLayoutParams().width, true);
			iv.setImageBitmap(bitmap);
		} catch (IOException e) {
		}
	}
}
