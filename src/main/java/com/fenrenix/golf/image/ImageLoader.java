package com.fenrenix.golf.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.BaseEntity;
import com.fenrenix.golf.entity.GoodsDetail;
import com.fenrenix.golf.entity.PoleInfo;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.request.FileDownloader;
import com.fenrenix.golf.ui.activity.CommonActivity;
import com.fenrenix.golf.util.BitmapLoader;
import com.fenrenix.golf.util.CacheUtils;
import com.fenrenix.golf.util.FileHelper;
import com.fenrenix.golf.util.UrlUtils;

import java.io.File;
import java.util.Stack;

/**
 * 异步加载图片
 */
public class ImageLoader{
	
	private static final String logTag = "c";

	/**
	 * Shared by every caller and the loader thread; it is the lock and the wait/notify monitor.
	 * Stack order serves the newest request first.
	 */
	private static final Stack<LoaderThread.LoadRequest> pendingRequests = new Stack<LoaderThread.LoadRequest>();

	/**
	 * A single worker for the whole app; load() starts it on first use only.
	 */
	private static LoaderThread loaderThread = new LoaderThread();
	
	static {
		loaderThread.setPriority(Thread.NORM_PRIORITY - 1);
	}

	static class LoaderThread extends Thread {

		private LoaderThread() {
		}

		class LoadRequest {

			public BaseEntity entity;
			public ImageView imageView;
			public Activity activity;
			public ImageLoadCallback callback;
			public String url;
			public long timestamp = -1;

			private LoadRequest() {
			}

			// true while this request is still the latest one made for its ImageView
			public boolean isCurrent() {
				// Compares this request's stamp with the one load() last wrote into the view's
				// tag. Returns false if no tag is set or the tag is not a Long.
				if (imageView != null && timestamp != -1) {
					Object keyObject = imageView.getTag(R.id.pair_key_cache);
					if (keyObject == null) {
						return false;
					}
					try {
						long imageCurrentKey = (Long) keyObject;
						return timestamp == imageCurrentKey;
					} catch (Exception e) {
						Log.e("ImageLoader Error:", "ImageView get PairKey Exception!", e);
					}
				}
				return false;
			}
		}

		@Override
		public void run() {
			try {
				while (true) {

					// An empty stack parks the thread until load() calls notifyAll.
					if (pendingRequests.size() == 0) {
						synchronized (pendingRequests) {
							if (pendingRequests.size() == 0) {
								pendingRequests.wait();
							}
						}
					} else {
						LoadRequest r;
						synchronized (pendingRequests) {
							// processRequest runs outside the lock, so callers can keep queueing
							// during a download.
							r = pendingRequests.pop();
						}
						processRequest(r);
					}
				}
			} catch (Exception e) {
				Log.e("TAG", "Something wrong with ImageLoader thread. "
						+ e.getMessage());
			}
		}
	}

	/**
	 * Passing a callback replaces the default bitmap display with onFileReady.
	 */
	public interface ImageLoadCallback {
		// called in the UI thread with the local file path once the image file is available
		public abstract void onFileReady(String fileName, ImageView imageView);
	}

	/**
	 * Told on the UI thread with the entity and the decoded image (null when it can't be decoded).
	 */
	public interface DownCompleteListener {
		void onDownComplete(Object entity, Bitmap bitmap);
	}

	/**
	 * Like load, but hands the decoded image to the listener instead of showing it.
	 */
	public static void loadImage(String url, final BaseEntity entity, ImageView imageView, Activity activity,
			final DownCompleteListener listener) {
		load(url, entity, imageView, activity, new ImageLoadCallback() {
			@Override
			public void onFileReady(String fileName, ImageView view) {
				Bitmap bitmap = null;
				try {
					bitmap = BitmapLoader.loadBitmap(fileName, view.getLayoutParams().width);
				} catch (Exception e) {
					Log.e(logTag, "Image decode failed by " + e.getMessage(), e);
				}
				listener.onDownComplete(entity, bitmap);
			}
		});
	}

	/**
	 * Queues a load of the image at url into imageView; a later request for
	 * the same ImageView replaces this one.
	 */
	public static void load(String url, BaseEntity entity, ImageView imageView, Activity activity, ImageLoadCallback callback) {
		synchronized (pendingRequests) {
			// The tag is written and the request pushed under the same lock, so the worker never
			// sees a request without its stamp.
			LoaderThread.LoadRequest newRequest = loaderThread.new LoadRequest();
			newRequest.url = url;
			newRequest.entity = entity;
			// get and save last request time stamp in image tag 
			long newStamp = System.currentTimeMillis();
			imageView.setTag(R.id.pair_key_cache, newStamp);
			newRequest.timestamp = newStamp;
			newRequest.imageView = imageView;
			newRequest.activity = activity;
			newRequest.callback = callback;
			pendingRequests.push(newRequest);
			pendingRequests.notifyAll();
		}
		// Only a thread still in the NEW state may be started. Later calls leave the running
		// worker alone.
		if (loaderThread.getState() == Thread.State.NEW) {
			loaderThread.start();
		}
	}

	private static void processRequest(LoaderThread.LoadRequest request) {
		
		// no need to load images when main activity maybe has been destroyed.
		if (request.activity != null && request.activity instanceof CommonActivity
			&& !((CommonActivity) request.activity).isActive()) {
			return;
		}
		
		String fileName = null;
		String url = request.url;
		BaseEntity entity = request.entity;
		try {
			// A null or unrecognised entity shares this folder, so equal file names there
			// overwrite each other.
			String dir = "NoEntityFolder" + "/";
			if (url != null) {
				fileName = UrlUtils.getFileName(url);
				// A URL without a file name is dropped silently.
				if (fileName == null) {
					return;
				}
				// The entity id picks the subfolder, e.g. siteId "12" gives
				// .../content/images/12/name.jpg.
				if (entity instanceof SiteDetail){
					dir = ((SiteDetail)entity).siteId + "/";
				}
				if (entity instanceof GoodsDetail){
					dir = ((GoodsDetail)entity).goods_id + "/";
				}
				if (entity instanceof PoleInfo){
					dir = ((PoleInfo)entity).poleId + "/";
				}
				dir = CacheUtils.getExternalDirPath() + "/content/images/" + dir;
				FileHelper.forceMkdir(new File(dir));
				fileName = dir + fileName;
				File check = new File(fileName);
				// A file already on disk is used as a cache and is not downloaded again.
				if (!check.exists() || !check.isFile()) {					
					fileName = new FileDownloader().download(url, fileName, false);
				}
			}

			// results for an ImageView that has since got a newer request are dropped
			if (fileName != null && !"N".equals(fileName) && request.isCurrent()) {
				if (request.callback != null) {
					ImageLoader.LoaderThread.LoadRequest newRequest = request;
					request.activity.runOnUiThread(new FileReadyNotifier(newRequest, fileName));
				} else {
					// Decodes using the view's layout width, taken on this worker thread.
					Bitmap bitmap = BitmapLoader.loadBitmap(fileName, request.imageView.getLayoutParams().width);
					ImageLoader.LoaderThread.LoadRequest newRequest = request;
					request.activity.runOnUiThread(new BitmapDisplayer(newRequest, bitmap));
				}
			}
		} catch (Exception e) {
			Log.e(logTag, "Async image load failed by " + e.getMessage(), e);
		}
	}
	
}
