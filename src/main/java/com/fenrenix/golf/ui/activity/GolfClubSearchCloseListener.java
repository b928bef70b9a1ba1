/*
 * Close handler for the golf club search screen; a click only finishes that activity and returns
 * to the previous screen.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class GolfClubSearchCloseListener implements View.OnClickListener {
    final GolfClubSearchActivity activity;

    GolfClubSearchCloseListener(GolfClubSearchActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
