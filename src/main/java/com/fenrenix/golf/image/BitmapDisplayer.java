/*
 * A Runnable that ImageLoader posts to the UI thread; it puts the decoded bitmap into the
 * request's ImageView and makes the view visible.
 */
package com.fenrenix.golf.image;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Displays bitmap in the UI thread
 */
final class BitmapDisplayer implements Runnable {
	
	final ImageLoader.LoaderThread.LoadRequest request;
	final Bitmap bitmap;

	BitmapDisplayer(ImageLoader.LoaderThread.LoadRequest request, Bitmap bitmap) {
		this.request = request;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		request.imageView.setImageBitmap(bitmap);
		// Makes the view visible in case it was hidden before the image arrived.
		request.imageView.setVisibility(View.VISIBLE);
	}
}
