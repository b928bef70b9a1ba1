/*
 * Paints the scanner overlay: it asks the shared CameraManager for the framing rectangle, darkens
 * everything outside it and marks the four corners with green L-shaped bars. drawViewfinder only
 * requests a redraw, so the overlay follows whatever rectangle CameraManager reports at draw time.
 */
package com.fenrenix.golf.util.widget.ZXing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.fenrenix.golf.util.widget.barcode.camera.CameraManager;

/**
 * 扫描取景框：框外半透明遮罩，框四角描边
 */
public final class ViewfinderView extends View {

	private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		maskPaint.setColor(0x60000000);
		cornerPaint.setColor(Color.GREEN);
	}

	public void drawViewfinder() {
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		CameraManager cameraManager = CameraManager.get();
		// get returns null until CameraManager.init has run, and nothing is drawn until then.
		if (cameraManager == null) {
			return;
		}
		Rect frame = cameraManager.getFramingRect();
		int width = getWidth();
		int height = getHeight();
		// A top band, left and right strips beside the frame and a bottom band together cover the
		// outside once without overlap, so the tint is even.
		canvas.drawRect(0, 0, width, frame.top, maskPaint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
		canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
		canvas.drawRect(0, frame.bottom, width, height, maskPaint);
		// Bar length is a tenth of the frame width, and thickness is a fifth of that but at least
		// 2 px. E.g. a 600 px frame gives bars 60 by 12, and a 50 px frame gives 5 by 2.
		int length = frame.width() / 10;
		int thick = Math.max(2, length / 5);
		// Each corner gets one horizontal and one vertical bar that meet at the frame's corner
		// point.
		canvas.drawRect(frame.left, frame.top, frame.left + length, frame.top + thick, cornerPaint);
		canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + length, cornerPaint);
		canvas.drawRect(frame.right - length, frame.top, frame.right, frame.top + thick, cornerPaint);
		canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + length, cornerPaint);
		canvas.drawRect(frame.left, frame.bottom - thick, frame.left + length, frame.bottom, cornerPaint);
		canvas.drawRect(frame.left, frame.bottom - length, frame.left + thick, frame.bottom, cornerPaint);
		canvas.drawRect(frame.right - length, frame.bottom - thick, frame.right, frame.bottom, cornerPaint);
		canvas.drawRect(frame.right - thick, frame.bottom - length, frame.right, frame.bottom, cornerPaint);
	}
}
