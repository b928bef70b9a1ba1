/*
 * Image-load callback. Once a file is ready, it decodes the file scaled to the view's layout width
 * and sets the bitmap on that view.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.ImageView;

import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.BitmapLoader;

import java.io.IOException;

class CircuseeFriendDetailImageLoader implements ImageLoader.ImageLoadCallback {
	final CircuseeFriendDetailActivity activity;

	CircuseeFriendDetailImageLoader(CircuseeFriendDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFileReady(String fileName, ImageView view) {
		try {
			view.setImageBitmap(BitmapLoader.loadBitmap(fileName, view
					.getLayoutParams().width));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
