/*
 * A grid that measures to its full height, so every row shows inside a scrolling parent.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的网格：高度展开到能放下全部格子，用于 ScrollView / 列表之内
 */
public class DemoGridView extends GridView {

	public DemoGridView(Context context) {
		super(context);
	}

	public DemoGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DemoGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The size is shifted right by two because a measure spec keeps its mode in the top two
		// bits; AT_MOST with this very large limit lets the grid take the height of all its rows.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
