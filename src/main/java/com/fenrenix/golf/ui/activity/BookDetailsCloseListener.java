/*
 * Click handler that closes the booking details screen by calling finish on the activity it was
 * built with.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class BookDetailsCloseListener implements View.OnClickListener {
    final BookDetailsStadiumActivity activity;

    BookDetailsCloseListener(BookDetailsStadiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
