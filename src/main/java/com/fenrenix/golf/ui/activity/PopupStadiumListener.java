/*
 * Forwards clicks on the stadium popup item to the activity, which holds the logic; the clicked
 * view is not used.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class PopupStadiumListener implements View.OnClickListener {
    final BookDetailsStadiumActivity activity;

    PopupStadiumListener(BookDetailsStadiumActivity activity) {
        this.activity = activity;
    }

    /**
     * Every click is handed to the activity's handleStadiumClick.
     */
    @Override
    public void onClick(View view) {
        this.activity.handleStadiumClick();
    }
}
