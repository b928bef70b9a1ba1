/*
 * Image-load callback for ShoppingOrderAdapter's goods icons: once the file is ready it is decoded
 * at the view's layout width and shown.
 */
package com.fenrenix.golf.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.BitmapLoader;

import java.io.IOException;

class GoodsIconCallback implements ImageLoader.ImageLoadCallback {
	final ShoppingOrderAdapter adapter;

	GoodsIconCallback(ShoppingOrderAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onFileReady(String filePath, final ImageView view) {
		// 加载图片
		try {
			Bitmap bitmap = BitmapLoader.loadBitmap(filePath, view.getLayoutParams().width);
			// A null bitmap leaves the view's current image, and a read error is only logged.
			if (null != bitmap) {
				view.setImageBitmap(bitmap);
			}
		} catch (IOException e) {
			Log.e("====e====", "ImageLoader Error!", e);
		}

	}

}
