/*
 * Switches the coach list to price sorting and toggles its direction on each click. The price tab
 * is highlighted and the recommend and distance tabs are reset. Then sortIndex, the arrow images
 * and pageSize are flipped, and the list is reloaded from the first page.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.view.View;

import com.fenrenix.golf.R;

class CoachMainSortListener implements View.OnClickListener {
    final CoachMainActivity activity;

    CoachMainSortListener(CoachMainActivity coachMainActivity) {
        this.activity = coachMainActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.recommendLineView.setBackgroundResource(R.color.white);
        this.activity.distanceLineView.setBackgroundResource(R.color.white);
        this.activity.priceLineView.setBackgroundResource(R.color.default_color);
        this.activity.recommendSortView.setTextColor(Color.parseColor("#333333"));
        this.activity.distanceSortView.setTextColor(Color.parseColor("#333333"));
        this.activity.priceSortView.setTextColor(this.activity.getResources().getColor(R.color.default_color));

        // 切换索引
        if (this.activity.sortIndex == 1) {
            this.activity.sortIndex = 2;
            this.activity.priceUpView.setBackgroundResource(R.drawable.price_up);
            this.activity.priceDownView.setBackgroundResource(R.drawable.price_down_y);
            this.activity.pageSize = 4;
        } else {
            this.activity.sortIndex = 1;
            this.activity.priceUpView.setBackgroundResource(R.drawable.price_up_y);
            this.activity.priceDownView.setBackgroundResource(R.drawable.price_down);
            this.activity.pageSize = 3;
        }

        // The page index is reset and loadedCoaches cleared before loadCoaches(), so the new order
        // never gets appended to rows from the previous order.
        this.activity.pageIndex = 1;
        this.activity.loadedCoaches.clear();
        this.activity.loadCoaches();
    }
}
