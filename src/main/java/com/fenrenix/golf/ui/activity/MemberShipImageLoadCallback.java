/*
 * Image loader callback for the membership list adapter: once a file is ready it decodes the file
 * at the image view's layout width, sets the bitmap and makes the view visible. A null or empty
 * path leaves the view unchanged, and an IOException is logged instead of thrown.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.BitmapLoader;

import java.io.IOException;

class MemberShipImageLoadCallback implements ImageLoader.ImageLoadCallback {

	final MemberShipActivity.MemberShipAdapter holder;

	MemberShipImageLoadCallback(MemberShipActivity.MemberShipAdapter holder) {
		this.holder = holder;
	}

	@Override
	public void onFileReady(String path, ImageView view) {
		Exception exception;
		try {
			if (path != null && !path.equals("")) {
				Bitmap bitmap = BitmapLoader.loadBitmap(path,
						view.getLayoutParams().width);
				view.setImageBitmap(bitmap);
				view.setVisibility(View.VISIBLE);
			}
			return;
		} catch (IOException ioException) {
			exception = ioException;
		}
		Log.e("MemberShipAdapter", "ImageLoader Error!", exception);
	}
}
