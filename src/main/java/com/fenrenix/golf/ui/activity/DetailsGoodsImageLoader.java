/*
 * Image-load callback for the goods detail. Once a file is ready, it decodes the file at the
 * view's layout width, sets the bitmap, and only then makes the view visible.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.ImageView;

import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.BitmapLoader;

import java.io.IOException;

class DetailsGoodsImageLoader implements ImageLoader.ImageLoadCallback {
	final DetailsGoodsBuyActivity activity;

	DetailsGoodsImageLoader(DetailsGoodsBuyActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFileReady(String filename, ImageView imageView) {
		try {
			imageView.setImageBitmap(BitmapLoader.loadBitmap(filename,
					imageView.getLayoutParams().width));
			imageView.setVisibility(View.VISIBLE);
		} catch (IOException e) {
		}
	}

}
