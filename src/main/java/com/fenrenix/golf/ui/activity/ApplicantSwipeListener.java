/*
 * Swipe listener for the applicant list whose start and end callbacks are both empty, so swiping
 * runs nothing here.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuListView;

class ApplicantSwipeListener implements SwipeMenuListView.SwipeListener {

	final HoleInOneWebActivity activity;

	ApplicantSwipeListener(HoleInOneWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSwipeStart(int position) {
	}

	@Override
	public void onSwipeEnd(int position) {
	}
}
