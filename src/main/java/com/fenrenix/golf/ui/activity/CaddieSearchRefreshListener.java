/*
 * Drives paging of the caddie search from pull gestures. Both paths set startIndex to 1 and run
 * search again with the activity's current keyword.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.ui.util.PullToRefreshLayout;

class CaddieSearchRefreshListener implements PullToRefreshLayout.PullRefreshListener {
    final CaddieSearchActivity activity;

    CaddieSearchRefreshListener(CaddieSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        activity.startIndex = 1;
        // Load more keeps caddyList as it is and asks for the next page, so page 2 becomes page 3.
        activity.pageNumber++;
        activity.search(activity.keyword);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        activity.startIndex = 1;
        activity.pageNumber = 1;
        // Refresh empties the list and goes back to page 1, so the new results replace the old
        // ones instead of following them.
        activity.caddyList.clear();
        activity.search(activity.keyword);
    }
}
