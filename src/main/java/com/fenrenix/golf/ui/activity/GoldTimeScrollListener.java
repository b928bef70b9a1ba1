/*
 * Scroll listener for GoldTimeActivity's list: onScroll computes the position just past the last
 * visible row, and scroll state changes are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.AbsListView;

class GoldTimeScrollListener implements AbsListView.OnScrollListener {
	final GoldTimeActivity activity;

	GoldTimeScrollListener(GoldTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// For example, a first visible position of 10 with 5 visible rows gives 15.
		int lastItem = firstVisibleItem + visibleItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
