/*
 * Click handler that does nothing; the TimerPickerClickListener it stores is never read.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class BookDetailsNoopListener implements View.OnClickListener {
    final BookDetailsStadiumActivity.TimerPickerClickListener holder;

    BookDetailsNoopListener(BookDetailsStadiumActivity.TimerPickerClickListener holder) {
        this.holder = holder;
    }

    public void onClick(View v) {
    }
}
