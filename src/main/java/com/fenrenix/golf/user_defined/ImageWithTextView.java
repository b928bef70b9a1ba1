/*
 * Builds in code a horizontal row: an icon, a text that takes all the remaining width, and a check
 * image on the right. setCheckBoxBg swaps the check image, set as its background, and setOnclick
 * makes the whole row the click target.
 */
package com.fenrenix.golf.user_defined;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 支付方式一行：图标、文字、右侧选择框
 */
public class ImageWithTextView extends LinearLayout {

	private ImageView iconView;
	private TextView textView;
	private ImageView checkBox;

	public ImageWithTextView(Context context) {
		super(context);
		init(context);
	}

	public ImageWithTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		iconView = new ImageView(context);
		addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		textView = new TextView(context);
		// Zero width with weight 1 keeps the check image at the right edge whatever the text
		// length.
		addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		checkBox = new ImageView(context);
		addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public void setText(String text) {
		textView.setText(text);
	}

	/**
	 * 选择框的图片（选中 / 未选中）
	 */
	public void setCheckBoxBg(int resId) {
		checkBox.setBackgroundResource(resId);
	}

	public void setOnclick(View.OnClickListener listener) {
		setOnClickListener(listener);
	}
}
