/*
 * Builds in code a white, horizontally centred two-line label: text1 in darker grey over text2 in
 * lighter grey, each with its own text and size setter.
 */
package com.fenrenix.golf.user_defined;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 地图标注：两行文字（名称、地址），供生成标注图片
 */
public class MarkerView extends LinearLayout {

	private final TextView text1;
	private final TextView text2;

	public MarkerView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		setBackgroundColor(Color.WHITE);
		// 6 dp on all sides, for example 18 px at density 3.
		int pad = (int) (6 * getResources().getDisplayMetrics().density);
		setPadding(pad, pad, pad, pad);
		text1 = new TextView(context);
		text1.setTextColor(Color.rgb(51, 51, 51));
		addView(text1);
		text2 = new TextView(context);
		text2.setTextColor(Color.rgb(102, 102, 102));
		addView(text2);
	}

	public void setT1(String text) {
		text1.setText(text);
	}

	public void setT2(String text) {
		text2.setText(text);
	}

	/**
	 * setTextSize(float) takes sp, so sizes follow the user's font scale.
	 */
	public void setTextSize1(float size) {
		text1.setTextSize(size);
	}

	public void setTextSize2(float size) {
		text2.setTextSize(size);
	}
}
