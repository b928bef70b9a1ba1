/*
 * Image loader callback for the voucher payment screen: it decodes the ready file at the image
 * view's layout width and sets it only when decoding returns a bitmap. An IOException is logged
 * rather than thrown, so the view keeps its previous image.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.BitmapLoader;

import java.io.IOException;

class OrderVoucherImageLoadCallback implements ImageLoader.ImageLoadCallback {

	final OrderVoucherPayActivity activity;

	OrderVoucherImageLoadCallback(OrderVoucherPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFileReady(String path, ImageView imageView) {
		Exception exception;
		try {
			Bitmap bitmap = BitmapLoader.loadBitmap(path,
					imageView.getLayoutParams().width);
			if (bitmap != null)
				imageView.setImageBitmap(bitmap);
			return;
		} catch (IOException ioException) {
			exception = ioException;
		}
		Log.e("====e====", "ImageLoader Error!", exception);
	}
}
