/*
 * Swipe callbacks for the scoring result record list that take no action when a swipe starts or
 * ends; only the owning activity is stored.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuListView;

class ScoringResultSwipeListener implements SwipeMenuListView.SwipeListener {
    final ScoringResultRecordActivity owner;

    ScoringResultSwipeListener(ScoringResultRecordActivity activity) {
        owner = activity;
    }

    @Override
    public void onSwipeStart(int i) {
    }

    @Override
    public void onSwipeEnd(int i) {
    }
}
