package com.fenrenix.golf.util.widget.barcode.camera;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Stand-in for the camera (a device the host does not have): openDriver/closeDriver only track
 * the state, and a preview frame is whatever luminance image a run hands to setPreviewFrame.
 * requestPreviewFrame delivers that frame (data, width, height) to the decoder once per request.
 */
public final class CameraManager {

	private static CameraManager cameraManager;

	private final Context context;
	private boolean open;
	private byte[] frameData;
	private int frameWidth;
	private int frameHeight;

	private CameraManager(Context context) {
		this.context = context;
	}

	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager(context);
		}
	}

	public static CameraManager get() {
		return cameraManager;
	}

	public void openDriver(SurfaceHolder holder) throws IOException {
		open = true;
	}

	public void closeDriver() {
		open = false;
	}

	public boolean isOpen() {
		return open;
	}

	/**
	 * The next preview frame: one luminance byte per pixel, row by row.
	 */
	public synchronized void setPreviewFrame(byte[] data, int width, int height) {
		frameData = data;
		frameWidth = width;
		frameHeight = height;
	}

	/**
	 * Sends the current frame to handler as message what (obj = data, arg1 = width, arg2 =
	 * height). Nothing is sent while the camera is closed or no frame is set.
	 */
	public synchronized void requestPreviewFrame(Handler handler, int what) {
		if (open && frameData != null && handler != null) {
			handler.obtainMessage(what, frameWidth, frameHeight, frameData).sendToTarget();
		}
	}

	/**
	 * The scan frame on the screen: a centred square of three quarters of the shorter side.
	 */
	public Rect getFramingRect() {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		int size = Math.min(metrics.widthPixels, metrics.heightPixels) * 3 / 4;
		int left = (metrics.widthPixels - size) / 2;
		int top = (metrics.heightPixels - size) / 2;
		return new Rect(left, top, left + size, top + size);
	}
}
