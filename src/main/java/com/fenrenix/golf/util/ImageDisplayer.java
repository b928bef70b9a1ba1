/*
 * Wraps an instance of c.d.a.a_2 built from the context, the absolute path of a "golf" folder on
 * external storage and 0.5f. That instance receives the default resource id and
 * Bitmap.Config.RGB_565 before any display call. Both display methods route to it. When their flag
 * is true they pass options and an ImageLoadCallback, whose bitmap callback fades the image in
 * through showBitmap; otherwise they use the two-argument call.
 */
package com.fenrenix.golf.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class ImageDisplayer {

	/**
	 * Static, so a single drawable instance is the first layer of every transition built by any
	 * ImageDisplayer.
	 */
	private static final ColorDrawable transparentDrawable = new ColorDrawable(
			android.R.color.transparent);

	private c.d.a.a_2 imageLoader;

	private Context context;
	private ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();

	public ImageDisplayer(Context context, int defaultImageResourceId) {
		this.context = context;

		File cacheDir = new File(Environment.getExternalStorageDirectory(),
				"golf");
		String imageCacheDir = cacheDir.getAbsolutePath();

		// 图片加载器设置
		imageLoader = new c.d.a.a_2(context, imageCacheDir,0.5f);

		imageLoader.b(defaultImageResourceId);

		// 设置加载失败图片
		imageLoader.a(defaultImageResourceId);

		// 设置图片编码格式
		imageLoader.a(Bitmap.Config.RGB_565);
	}

	private void showBitmap(ImageView imageView, Bitmap bitmap) {
		// The transparent first layer lets the bitmap fade in over 300 milliseconds instead of
		// appearing at once.
		final Drawable[] arrayDrawable = new Drawable[] { transparentDrawable,
				new BitmapDrawable(imageView.getResources(), bitmap) };
		TransitionDrawable transitionDrawable = new TransitionDrawable(
				arrayDrawable);
		imageView.setImageDrawable(transitionDrawable);
		transitionDrawable.startTransition(300);
	}
	
	public void display(ImageView imageView, String imageUrl, boolean isUserPhoto) {
		if(isUserPhoto) {
			// 球友图片
			c.d.a.a.c_2 options = new c.d.a.a.c_2();
			options.a(c.d.a.a.b_2.a(context));
			imageLoader.a(imageView, imageUrl, options,new ImageLoadCallback());
		} else {
			imageLoader.a(imageView,imageUrl);
		}
	}

	public void displayImage(ImageView imageView, String imageUrl,
			boolean fillBackColor) {
		if (fillBackColor) {
			// 球友图片
			c.d.a.a.c_2 options = new c.d.a.a.c_2();
			options.a(c.d.a.a.b_2.a(context));
			imageLoader.a(imageView, imageUrl, options, new ImageLoadCallback());
		} else {
			imageLoader.a(imageView, imageUrl);
		}
	}

	public class ImageLoadCallback extends
			c.d.a.a.a.d_2<ImageView> {

		@Override
		public void a(ImageView imageView, String imageUrl, Drawable drawable) {
		}

		@Override
		public void a(ImageView imageView, String imageUrl,
				c.d.a.a.c_2 options, long loaded, long total) {
		}

		/**
		 * Only this override acts; the other two leave the view untouched.
		 */
		@Override
		public void a(ImageView imageView, String imageUrl, Bitmap bitmap,
				c.d.a.a.c_2 options, c.d.a.a.a.b_2 source) {
			showBitmap(imageView, bitmap);
		}
	}
}
