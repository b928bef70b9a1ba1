/*
 * Scroll listener that keeps the student list's letter index in step with the list by highlighting
 * the section of the first visible row.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.AbsListView;

class CoachMyStudentScrollListener implements AbsListView.OnScrollListener {
	final CoachMyStudentActivity activity;

	CoachMyStudentScrollListener(CoachMyStudentActivity coachmystudentactivity) {
		activity = coachmystudentactivity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Maps the first visible position to its section index through the adapter.
		int section = activity.studentAdapter.getSectionForPosition(firstVisibleItem);
		activity.studentAdapter.getPositionForSection(section + 1);
		activity.highlightLetter(section);
	}

	/**
	 * Only the scroll position matters, so state changes are ignored.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
