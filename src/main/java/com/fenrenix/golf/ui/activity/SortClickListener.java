/*
 * Each click re-sorts the coach list in the other order, using isShowingList as the toggle. When
 * it is true the list is sorted with SortAscendingEvaluateComparator and the flag is cleared;
 * otherwise SortDescendingEvaluateComparator is used and the flag is set.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import java.util.Collections;

class SortClickListener implements View.OnClickListener {
    private final StudentSelectCoachMapActivity activity;

    SortClickListener(final StudentSelectCoachMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        if (activity.isShowingList) {
            // With zero or one coach nothing is sorted and the flag is not flipped, so the next
            // click tries the same order again.
            if (activity.coachList.size() <= 1)
                return;
            Collections.sort(activity.coachList, new SortAscendingEvaluateComparator(this));
            activity.listAdapter.notifyDataSetChanged();
            activity.isShowingList = false;
        } else {
            if (activity.coachList.size() <= 1)
                return;
            Collections.sort(activity.coachList, new SortDescendingEvaluateComparator(this));
            activity.listAdapter.notifyDataSetChanged();
            activity.isShowingList = true;
        }
    }
}
