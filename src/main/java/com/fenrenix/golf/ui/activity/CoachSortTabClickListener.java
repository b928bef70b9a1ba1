/*
 * Switches a coach list to the distance sort. It highlights the distance tab, resets the recommend
 * and price tabs and both price arrows, then reloads from the first page.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.view.View;

import com.fenrenix.golf.R;

class CoachSortTabClickListener implements View.OnClickListener {
    final CoachMainActivity activity;

    CoachSortTabClickListener(CoachMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.recommendSortView.setTextColor(Color.parseColor("#333333"));
        this.activity.recommendLineView.setBackgroundResource(R.color.white);
        this.activity.distanceLineView.setBackgroundResource(R.color.default_color);
        this.activity.priceLineView.setBackgroundResource(R.color.white);
        this.activity.distanceSortView.setTextColor(this.activity.getResources().getColor(R.color.default_color));
        this.activity.priceSortView.setTextColor(Color.parseColor("#333333"));
        this.activity.sortIndex = 0;
        this.activity.priceUpView.setBackgroundResource(R.drawable.price_up);
        this.activity.priceDownView.setBackgroundResource(R.drawable.price_down);
        this.activity.pageSize = 2;
        this.activity.pageIndex = 1;
        // Cleared before loadCoaches, so the reload at page 1 with page size 2 does not mix with
        // rows from the earlier sort.
        this.activity.loadedCoaches.clear();
        this.activity.loadCoaches();
    }
}
