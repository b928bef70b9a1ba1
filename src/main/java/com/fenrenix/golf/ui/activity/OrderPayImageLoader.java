/*
 * ImageLoader callback for OrderPayActivity. When a file is ready it decodes the file to the image
 * view's layout width and shows it. An IOException is logged, and the view keeps its previous
 * image.
 */
package com.fenrenix.golf.ui.activity;

import android.util.Log;
import android.widget.ImageView;

import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.util.BitmapLoader;

import java.io.IOException;

class OrderPayImageLoader implements ImageLoader.ImageLoadCallback {

		final OrderPayActivity activity;
		
		OrderPayImageLoader(OrderPayActivity a)
		{
			this.activity = a;
		}
		
		@Override
		public void onFileReady(String filePath, ImageView imageView) {
			try {
				imageView.setImageBitmap(BitmapLoader.loadBitmap(filePath, imageView.getLayoutParams().width));
			} catch (IOException e) {
				Log.e("====e====","ImageLoader Error!",e);
			}
			
		}

}
