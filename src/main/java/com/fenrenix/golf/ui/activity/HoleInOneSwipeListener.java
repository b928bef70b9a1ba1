/*
 * Swipe listener for the hole-in-one list whose start and end callbacks both do nothing, so swipes
 * trigger no extra work.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuListView;

class HoleInOneSwipeListener implements SwipeMenuListView.SwipeListener {
    final HoleInOneActivity activity;

    HoleInOneSwipeListener(HoleInOneActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onSwipeStart(int position) {
    }

    @Override
    public void onSwipeEnd(int position) {
    }
}
