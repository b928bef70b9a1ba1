/*
 * ImageView that draws its image clipped to the largest circle centred in the view, whose radius
 * is half the shorter side.
 */
package com.fenrenix.golf.user_defined;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：图片裁成视图内切圆
 */
public class RoundedImageView extends ImageView {

	private final Path clipPath = new Path();

	public RoundedImageView(Context context) {
		super(context);
	}

	public RoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// Rebuilt on every draw so the circle follows size changes; save and restore keep the clip
		// off later drawing on the canvas. Only the image is clipped, since the background is
		// drawn outside onDraw.
		clipPath.reset();
		clipPath.addCircle(cx, cy, Math.min(cx, cy), Path.Direction.CW);
		canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		canvas.restore();
	}
}
