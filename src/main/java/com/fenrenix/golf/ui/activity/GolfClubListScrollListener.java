/*
 * Scroll listener of the course list that keeps the search field from holding focus while the list
 * moves.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.AbsListView;

/**
 * Scrolling the list takes the focus from the search field.
 */
class GolfClubListScrollListener implements AbsListView.OnScrollListener {
	final GolfClubListActivity activity;

	GolfClubListScrollListener(GolfClubListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Any state but idle, touch scrolling or fling, clears focus, so the first movement
		// already does it; onScroll below is left empty.
		if (scrollState != SCROLL_STATE_IDLE) {
			activity.searchEdit.clearFocus();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
