/*
 * Runs barcode decoding for the scan screen as a loop that handles one frame at a time across two
 * threads. The constructor configures a shared MultiFormatReader, starts a decode HandlerThread
 * and asks CameraManager for one preview frame. That frame arrives on the decode thread as DECODE,
 * and decode posts DECODE_SUCCEEDED or DECODE_FAILED back to this main-thread handler. A failure
 * requests the next frame, while a success stops the loop and hands the result to the activity.
 * quit ends the decode thread.
 */
package com.fenrenix.golf.util.widget.barcode.decode;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.fenrenix.golf.ui.activity.CaptureActivity;
import com.fenrenix.golf.util.widget.barcode.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * 扫描页的解码：在后台线程里把相机的预览帧交给 zxing 解码，
 * 解出结果后回到主线程交给 CaptureActivity.handleDecodeResult，解不出则取下一帧
 */
public final class CaptureHandler extends Handler {

	static final int DECODE = 1;
	static final int DECODE_SUCCEEDED = 2;
	static final int DECODE_FAILED = 3;

	private final CaptureActivity activity;
	private final HandlerThread decodeThread;
	private final Handler decodeHandler;
	private final MultiFormatReader reader = new MultiFormatReader();
	private boolean running = true;

	public CaptureHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
		super(Looper.getMainLooper());
		this.activity = activity;
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		// Hints are set only when given, so with no formats the reader falls back to its default
		// formats.
		if (decodeFormats != null && !decodeFormats.isEmpty()) {
			hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		}
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		reader.setHints(hints);
		decodeThread = new HandlerThread("decode");
		decodeThread.start();
		decodeHandler = new Handler(decodeThread.getLooper()) {
			@Override
			public void handleMessage(Message message) {
				if (message.what == DECODE) {
					decode((byte[]) message.obj, message.arg1, message.arg2);
				}
			}
		};
		requestFrame();
	}

	private void requestFrame() {
		// CameraManager posts only while it is open and holds a frame; otherwise nothing arrives
		// and no decode runs until another request.
		CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
		activity.formatDateTime();
	}

	/** 在解码线程上运行 */
	private void decode(byte[] data, int width, int height) {
		Result result = null;
		// The luminance source spans the whole frame, at offset 0,0 and not mirrored, and reads
		// one byte per pixel row by row.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height,
				false);
		try {
			result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException e) {
			// no code in this frame
		} finally {
			// Reset after every attempt so no reader state carries into the next frame.
			reader.reset();
		}
		if (result != null) {
			obtainMessage(DECODE_SUCCEEDED, result).sendToTarget();
		} else {
			obtainMessage(DECODE_FAILED).sendToTarget();
		}
	}

	@Override
	public void handleMessage(Message message) {
		if (!running) {
			return;
		}
		switch (message.what) {
		case DECODE_SUCCEEDED:
			// Cleared first so any later message is ignored and the result is delivered only once.
			running = false;
			activity.handleDecodeResult((Result) message.obj, (Bitmap) null);
			break;
		case DECODE_FAILED:
			requestFrame();
			break;
		}
	}

	public void quit() {
		running = false;
		decodeThread.quit();
		// Drops results already posted so the activity hears nothing after quit.
		removeMessages(DECODE_SUCCEEDED);
		removeMessages(DECODE_FAILED);
	}
}
