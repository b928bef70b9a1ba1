package com.fenrenix.golf.ui.activity;

import android.widget.AbsListView;

/**
 * Scrolling the contacts list highlights the letter of the topmost visible row.
 */
class CircuseeContactScrollListener implements AbsListView.OnScrollListener {
	final CircuseeContentActivity activity;

	CircuseeContactScrollListener(CircuseeContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// the list has one header row before the friends
		int row = firstVisibleItem - activity.contactListView.getHeaderViewsCount();
		activity.highlightLetter(activity.contactAdapter.getSectionForPosition(row < 0 ? 0 : row));
	}
}
