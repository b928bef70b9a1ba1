/*
 * Switches the coach list to the recommended sort and reloads it from the start.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.view.View;

import com.fenrenix.golf.R;

class CoachMainTabClickListener implements View.OnClickListener {

    final CoachMainActivity activity;

    CoachMainTabClickListener(CoachMainActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        // Highlights the recommended tab and returns the distance and price tabs and the price
        // arrows to their idle look.
        activity.recommendSortView.setTextColor(activity.getResources().getColor(R.color.default_color));
        activity.recommendLineView.setBackgroundResource(R.color.default_color);

        activity.distanceLineView.setBackgroundResource(R.color.white);
        activity.priceLineView.setBackgroundResource(R.color.white);

        activity.distanceSortView.setTextColor(Color.parseColor("#333333"));
        activity.priceSortView.setTextColor(Color.parseColor("#333333"));

        // The sort and paging state is reset and the loaded list is cleared before loadCoaches
        // runs, so the reload starts again from page 1.
        activity.sortIndex = 0;
        activity.pageSize = 1;
        activity.pageIndex = 1;
        activity.loadedCoaches.clear();


        activity.priceUpView.setBackgroundResource(R.drawable.price_up);
        activity.priceDownView.setBackgroundResource(R.drawable.price_down);

        activity.loadCoaches();
    }
}
