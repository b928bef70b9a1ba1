/*
 * Gallery that turns each fling into one arrow-key step, so a swipe moves at most one item however
 * fast it is.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 一次只翻一页的画廊：快速滑动按方向键处理，只前进或后退一张
 */
public class ReserveGallery extends Gallery {

	public ReserveGallery(Context context) {
		super(context);
	}

	public ReserveGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ReserveGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (e1 == null || e2 == null) {
			return false;
		}
		// A finger moving right (end x greater than start x) acts as DPAD_LEFT, showing the
		// previous item; an equal x counts as a move to the next.
		int keyCode = e2.getX() > e1.getX() ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT;
		onKeyDown(keyCode, null);
		return true;
	}
}
