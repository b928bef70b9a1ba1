/*
 * Pull-to-refresh layout that also keeps the pullable child in refreshableView.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 包住列表、网格等 AdapterView 的下拉刷新控件；refreshableView 为被包住的视图
 */
public class PullToRefreshAdapterViewBase extends PullToRefreshLayout {

	View refreshableView;

	public PullToRefreshAdapterViewBase(Context context) {
		super(context);
	}

	public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Must follow super.onFinishInflate, where child 0 is picked; before that getPullableView
		// returns null.
		refreshableView = getPullableView();
	}
}
