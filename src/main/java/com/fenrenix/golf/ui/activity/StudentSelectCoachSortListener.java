/*
 * Click handler that re-sorts the coach list on each click, alternating between the two price
 * comparators. It flips isShowingMap after each sort and then redraws the list.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import java.util.Collections;

class StudentSelectCoachSortListener implements View.OnClickListener {
	final StudentSelectCoachMapActivity activity;
	
	StudentSelectCoachSortListener(StudentSelectCoachMapActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		if (activity.isShowingMap) {
			// A list of zero or one coach is left as it is and the flag is not flipped, so the
			// next click takes this same branch.
			if (activity.coachList.size() <= 1) {
				return;
			}
			Collections.sort(activity.coachList, new StudentSelectCoachSortAscendingPriceComparator(this));
			activity.listAdapter.notifyDataSetChanged();
			activity.isShowingMap = false;
		} else {
			if (activity.coachList.size() <= 1) {
				return;
			}
			Collections.sort(activity.coachList, new StudentSelectCoachSortDescendingPriceComparator(this));
			activity.listAdapter.notifyDataSetChanged();
			activity.isShowingMap = true;
		}
	}
}
