/*
 * Reaches the booking activity only through BookDetailsStadiumHandler's activity field, so the
 * handler must still hold a live activity when the button is pressed.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class BookDetailsStadiumOrderSuccessClickListener implements View.OnClickListener {
    final BookDetailsStadiumHandler outer;

    BookDetailsStadiumOrderSuccessClickListener(BookDetailsStadiumHandler bookDetailsStadiumHandler) {
        this.outer = bookDetailsStadiumHandler;
    }

    /**
     * Opens OrderActivity with order=success and flag=newOrder, then finishes this screen so back
     * skips it.
     */
    public void onClick(View v) {
        Intent in = new Intent(this.outer.activity, OrderActivity.class);
        in.putExtra("order", "success");
        in.putExtra("flag", "newOrder");
        this.outer.activity.startActivity(in);
        // finish runs after startActivity, so the order screen is already requested when this one
        // closes.
        this.outer.activity.finish();
    }
}
