package com.fenrenix.golf.image;

/**
 * Hands the ready local file to the request's callback in the UI thread
 */
final class FileReadyNotifier implements Runnable {
	
	final ImageLoader.LoaderThread.LoadRequest request;
	final String url;

	/**
	 * Must run on the UI thread, because the callback receives the ImageView and may touch it.
	 */
	FileReadyNotifier(ImageLoader.LoaderThread.LoadRequest request, String url) {
		this.request = request;
		this.url = url;
	}

	@Override
	public void run() {
		request.callback.onFileReady(url, request.imageView);
	}
}
