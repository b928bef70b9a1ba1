/*
 * Same chart as LineChartView, with green line and point colors set after the parent constructor
 * runs; parsing, animation and refresh are all inherited unchanged.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * 推杆折线图：与 LineChartView 相同，绿色，refresh 直接重画
 */
public class LineChartViewGreen extends LineChartView {

	public LineChartViewGreen(Context context) {
		this(context, null);
	}

	public LineChartViewGreen(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LineChartViewGreen(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		linePaint.setColor(Color.rgb(76, 175, 80));
		pointPaint.setColor(Color.rgb(76, 175, 80));
	}
}
