/*
 * Closes the map activity when the view is clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final BookSiteMapActivity activity;

    CloseClickListener(BookSiteMapActivity mapActivity) {
        activity = mapActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
