/*
 * A frame that builds its own children: an image that fills the frame with center crop, and a
 * white centered label along the bottom edge. The label is added after the image, so it is drawn
 * on top. The image setters pass straight to the image, and the label shows only when hasVideo is
 * true.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 视频缩略图框：铺满的图片，底部一行说明文字（有视频时显示）
 */
public class MyImageViewFrameLayout extends FrameLayout {

	private ImageView imageView;
	private TextView labelView;

	public MyImageViewFrameLayout(Context context) {
		super(context);
		init(context);
	}

	public MyImageViewFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MyImageViewFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Every constructor calls init, so both children exist before any setter can run.
	 */
	private void init(Context context) {
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
		labelView = new TextView(context);
		labelView.setTextColor(Color.WHITE);
		labelView.setGravity(Gravity.CENTER);
		labelView.setVisibility(View.GONE);
		addView(labelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
	}

	public void setImageResource(int resId) {
		imageView.setImageResource(resId);
	}

	public void setImageBitmap(Bitmap bitmap) {
		imageView.setImageBitmap(bitmap);
	}

	/**
	 * @param text     说明文字
	 * @param hasVideo 有视频时显示说明文字
	 */
	public void setVideoState(String text, boolean hasVideo) {
		labelView.setText(text);
		labelView.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
	}

	/**
	 * Same effect as setVideoState; the text is set even when the label stays hidden.
	 */
	public void setLabel(String text, boolean hasVideo) {
		setVideoState(text, hasVideo);
	}
}
