/*
 * Image-load callback that decodes the ready file and sets it as the view's bitmap.
 */
package com.fenrenix.golf.adapter;

import android.widget.ImageView;

import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.BitmapLoader;

import java.io.IOException;

class FriendImageCallback implements ImageLoader.ImageLoadCallback {
	final FriendsAdapter adapter;
	
	FriendImageCallback(FriendsAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onFileReady(String filePath, ImageView view) {
		try {
			// Passes the view's layout width to BitmapLoader; an IOException is printed and the
			// view keeps its current image.
			view.setImageBitmap(BitmapLoader.loadBitmap(filePath,view.getLayoutParams().width));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
