/*
 * Supplies a click listener whose onClick takes no action; it keeps the TimerPickerClickListener
 * it was built with.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class BookDetailsStadiumEmptyClickListener implements View.OnClickListener {
    final BookDetailsStadiumActivity.TimerPickerClickListener item;

    BookDetailsStadiumEmptyClickListener(BookDetailsStadiumActivity.TimerPickerClickListener item) {
        this.item = item;
    }

        public void onClick(View view) {
        }
}
