/*
 * A Gallery that shifts all laid-out children left while its first item is selected, so the first
 * item starts at the left padding instead of the center.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * 首项靠左对齐的画廊：整体左移，使第一项贴住左边，而不是居中
 */
public class AlignLeftGallery extends Gallery {

	public AlignLeftGallery(Context context) {
		super(context);
	}

	public AlignLeftGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AlignLeftGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (getChildCount() > 0 && getSelectedItemPosition() == 0) {
			// Example: a left padding of 10 with the first child at 200 gives a shift of 190; a
			// child already at or left of the padding is not moved.
			int shift = getChildAt(0).getLeft() - getPaddingLeft();
			if (shift > 0) {
				for (int i = 0; i < getChildCount(); i++) {
					getChildAt(i).offsetLeftAndRight(-shift);
				}
			}
		}
	}
}
