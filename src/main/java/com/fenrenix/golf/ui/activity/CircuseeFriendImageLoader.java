/*
 * Image-load callback for the contact friend list. When ImageLoader reports a file is ready, it
 * decodes the bitmap to the target view's layout width and sets it. An IOException is only printed
 * as a stack trace, and the view keeps its previous image.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.BitmapLoader;

import java.io.IOException;

class CircuseeFriendImageLoader implements ImageLoader.ImageLoadCallback {

		final CircuseeAddFriendFromContactActivity.ContactFriendAdapter callback;
		
		CircuseeFriendImageLoader(CircuseeAddFriendFromContactActivity.ContactFriendAdapter c)
		{
			this.callback = c;
		}
		
		@Override
		public void onFileReady(String filePath, ImageView imageView) {
			try {
				Bitmap bitmap = BitmapLoader.loadBitmap(filePath, imageView.getLayoutParams().width);
				imageView.setImageBitmap(bitmap);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

}
