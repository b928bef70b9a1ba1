/*
 * Image-load callback for the friend detail screen: once an image file is ready, it decodes a
 * bitmap sized to the target view's layout width and shows it in that view.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.BitmapLoader;

import java.io.IOException;

class CircuseeSearchFriendDetailImageLoadCallback implements ImageLoader.ImageLoadCallback {
	final CircuseeSearchFriendDetailActivity activity;
	
	CircuseeSearchFriendDetailImageLoadCallback(CircuseeSearchFriendDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFileReady(String imageUrl, ImageView imageView) {
		// An IOException only prints its stack trace, leaving the view's current image unchanged.
		try {
			Bitmap bmp = BitmapLoader.loadBitmap(imageUrl,imageView.getLayoutParams().width);
			imageView.setImageBitmap(bmp);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
