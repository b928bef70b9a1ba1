/*
 * Shows a downloaded goods image once its file is ready by decoding it at the target view's layout
 * width and making the view visible. If decoding throws, the error is logged and the view is left
 * unchanged.
 */
package com.fenrenix.golf.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.BitmapLoader;

import java.io.IOException;

class ImageSetCallback implements ImageLoader.ImageLoadCallback {

	ImageSetCallback(final SeckillAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onFileReady(final String path, final ImageView target) {
		try {
			target.setImageBitmap(BitmapLoader.loadBitmap(path,
					target.getLayoutParams().width));
			target.setVisibility(View.VISIBLE);
		} catch (final IOException e) {
			Log.e(SeckillAdapter.TAG, "ImageLoader Error!", e);
		}
	}

	final SeckillAdapter adapter;
}
