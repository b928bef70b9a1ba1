/*
 * Maps the three sort tabs to a reload of the site list with a sort code passed to loadSites:
 * recommend is 3, distance is 2 and price is 1.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.ui.util.SelectTitleLinearLayout;

class BookSiteTabListener implements SelectTitleLinearLayout.OnSortListener {
    private final BookSiteActivity activity;

    BookSiteTabListener(final BookSiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecommendClick() {
        activity.loadSites(3);
    }

    @Override
    public void onDistanceClick() {
        activity.loadSites(2);
    }

    @Override
    public void onPriceClick() {
        activity.loadSites(1);
    }
}
