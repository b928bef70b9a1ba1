/*
 * Draws a line chart of numbers given as strings, labelling each point with its original text.
 * setText parses the strings, animateChart reveals the points from left to right over 800 ms, and
 * refresh shows the whole chart at once. onDraw scales the values between their minimum and
 * maximum and schedules another frame until the reveal is done.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 成绩折线图：setText 给出各点数值（字符串），animateChart 让折线从左到右画出
 */
public class LineChartView extends View {

	private static final long ANIMATION_DURATION = 800;

	float[] values = new float[0];
	String[] labels = new String[0];
	final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private long animationStart = -1;

	public LineChartView(Context context) {
		this(context, null);
	}

	public LineChartView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LineChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		float density = getResources().getDisplayMetrics().density;
		linePaint.setColor(Color.rgb(253, 144, 87));
		linePaint.setStrokeWidth(2 * density);
		pointPaint.setColor(Color.rgb(253, 144, 87));
		textPaint.setColor(Color.rgb(51, 51, 51));
		textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * 各点的数值，不能解析的按 0 计
	 */
	public void setText(String[] texts) {
		// The given array is kept rather than copied, so later edits to it change the labels but
		// not the parsed values.
		labels = texts == null ? new String[0] : texts;
		values = new float[labels.length];
		for (int i = 0; i < labels.length; i++) {
			try {
				values[i] = Float.parseFloat(labels[i]);
			} catch (NumberFormatException e) {
				values[i] = 0;
			}
		}
		invalidate();
	}

	public void animateChart() {
		animationStart = System.currentTimeMillis();
		invalidate();
	}

	public void refresh() {
		animationStart = -1;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (values.length == 0) {
			return;
		}
		float fraction = 1f;
		if (animationStart >= 0) {
			fraction = Math.min(1f, (System.currentTimeMillis() - animationStart) / (float) ANIMATION_DURATION);
			if (fraction < 1f) {
				postInvalidateOnAnimation();
			}
		}
		float max = values[0];
		float min = values[0];
		for (float v : values) {
			max = Math.max(max, v);
			min = Math.min(min, v);
		}
		// When all values are equal, the range becomes 1 so every point sits on the bottom line
		// instead of dividing by zero.
		float range = max - min == 0 ? 1 : max - min;
		float textHeight = textPaint.getTextSize();
		float left = getPaddingLeft() + textHeight;
		float right = getWidth() - getPaddingRight() - textHeight;
		// Margins of one text height on the sides and bottom, and two above, leave room for the
		// labels drawn over the top points.
		float top = getPaddingTop() + 2 * textHeight;
		float bottom = getHeight() - getPaddingBottom() - textHeight;
		float step = values.length > 1 ? (right - left) / (values.length - 1) : 0;
		// At least one point is drawn; for example, 5 values at fraction 0.3 give ceil(1.5) = 2
		// points.
		int shown = Math.max(1, (int) Math.ceil(values.length * fraction));
		float radius = linePaint.getStrokeWidth() * 2;
		float prevX = 0;
		float prevY = 0;
		for (int i = 0; i < shown; i++) {
			float x = values.length > 1 ? left + step * i : (left + right) / 2;
			// The lowest value maps to the bottom and the highest to the top: with 70, 80 and 90,
			// the 80 lands halfway.
			float y = bottom - (values[i] - min) / range * (bottom - top);
			if (i > 0) {
				canvas.drawLine(prevX, prevY, x, y, linePaint);
			}
			canvas.drawCircle(x, y, radius, pointPaint);
			canvas.drawText(labels[i], x, y - radius - textPaint.descent(), textPaint);
			prevX = x;
			prevY = y;
		}
	}
}
