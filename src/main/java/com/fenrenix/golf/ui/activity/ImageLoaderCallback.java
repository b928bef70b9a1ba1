/*
 * Image callback for the group chat friend adapter. When the loader reports a file is ready, it
 * decodes the file into a bitmap sized by the target view's layout width and shows it; decode
 * failures are only logged.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.BitmapLoader;

import java.io.IOException;

class ImageLoaderCallback implements ImageLoader.ImageLoadCallback {
	final CircuseeGroupChatStartActivity.FriendAdapter adapter;

	ImageLoaderCallback(CircuseeGroupChatStartActivity.FriendAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onFileReady(String filename, ImageView imageView) {
		// On IOException the view gets no bitmap and is not made visible, so it keeps whatever
		// image and visibility it had before.
		try {
			// 按控件宽度加载图片
			Bitmap bitmap = BitmapLoader.loadBitmap(filename,
					imageView.getLayoutParams().width);
			imageView.setImageBitmap(bitmap);
			imageView.setVisibility(View.VISIBLE);
		} catch (IOException e) {
			Log.e("MemberShipAdapter", "ImageLoader Error!", e);
		}
	}
}
