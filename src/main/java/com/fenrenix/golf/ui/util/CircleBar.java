/*
 * Draws a record button: a white ring with a red dot at 70% of its radius. After startCountdown, a
 * red arc starts at twelve o'clock and sweeps clockwise around the ring. Each draw computes the
 * elapsed share of 8 seconds and schedules another frame until the circle is full; after that the
 * full arc stays.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形录制按钮：白色圆环中一个红色圆点；startCountdown 后圆环上的红弧在录制时长内走满一圈
 */
public class CircleBar extends View {

	private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF arcBounds = new RectF();
	/** 录制最长 8 秒 */
	private static final long COUNTDOWN_MS = 8000;
	/**
	 * Uptime when the countdown began, or -1 while no arc should be drawn.
	 */
	private long countdownStart = -1;

	public CircleBar(Context context) {
		this(context, null);
	}

	public CircleBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		ringPaint.setColor(Color.WHITE);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
		dotPaint.setColor(Color.RED);
		arcPaint.setColor(Color.RED);
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setStrokeWidth(ringPaint.getStrokeWidth());
		setClickable(true);
	}

	/**
	 * 开始录制倒计时
	 */
	public void startCountdown() {
		countdownStart = SystemClock.uptimeMillis();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// Subtracting the stroke width keeps the ring's stroke inside the view bounds.
		float radius = Math.min(cx, cy) - ringPaint.getStrokeWidth();
		canvas.drawCircle(cx, cy, radius, ringPaint);
		canvas.drawCircle(cx, cy, radius * 0.7f, dotPaint);
		if (countdownStart >= 0) {
			// Example: 2000 ms after the start, the fraction is 0.25, which is a 90 degree sweep.
			float fraction = Math.min(1f, (SystemClock.uptimeMillis() - countdownStart) / (float) COUNTDOWN_MS);
			arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
			canvas.drawArc(arcBounds, -90, 360 * fraction, false, arcPaint);
			if (fraction < 1f) {
				postInvalidateOnAnimation();
			}
		}
	}
}
