/*
 * Minus button for the booking's player count: it lowers peopleCount by one, shows the new count
 * and recomputes the price.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class PeopleReduceListener implements View.OnClickListener {

    final BookDetailsStadiumActivity activity;

    PeopleReduceListener(BookDetailsStadiumActivity bookDetailsStadiumActivity) {
        this.activity = bookDetailsStadiumActivity;
    }

    @Override
    public void onClick(View v) {
        // This listener never takes the count below 1: a count of 2 becomes 1, but at 1 the click
        // does nothing.
        if (this.activity.peopleCount > 1) {
            BookDetailsStadiumActivity bookDetailsStadiumActivity = this.activity;
            bookDetailsStadiumActivity.peopleCount--;
            this.activity.peopleCountView.setText(this.activity.peopleCount + "");
            this.activity.fillPriceInfo();
        }

    }
}
