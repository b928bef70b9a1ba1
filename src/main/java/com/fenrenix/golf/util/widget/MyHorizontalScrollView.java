/*
 * Mirrors its horizontal scroll offset onto one linked view, such as a table header kept aligned
 * with its body.
 */
package com.fenrenix.golf.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 横向滚动时带动另一个视图同步滚动（表头与表体）
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

	private View linkedView;

	public MyHorizontalScrollView(Context context) {
		super(context);
	}

	public MyHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setScrollView(View view) {
		linkedView = view;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// The equality check stops two views linked to each other from scrolling each other
		// forever. The linked view keeps its own vertical offset.
		if (linkedView != null && linkedView.getScrollX() != l) {
			linkedView.scrollTo(l, linkedView.getScrollY());
		}
	}
}
