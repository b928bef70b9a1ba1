/*
 * Loads the next page of coach search results by rerunning the activity's search with its current
 * keyword; pull-to-refresh does nothing.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.util.widget.XListView;

class CoachSearchLoadListener implements XListView.OnLoadMoreListener {

    final CoachSearchActivity activity;
    CoachSearchLoadListener(CoachSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        activity.search(activity.keyword);
    }
}
