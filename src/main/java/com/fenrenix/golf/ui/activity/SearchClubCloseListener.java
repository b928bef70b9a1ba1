/*
 * Closes the search club screen: a click calls finish() on the held SearchClubActivity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class SearchClubCloseListener implements View.OnClickListener {

    final com.fenrenix.golf.ui.activity.SearchClubActivity activity;

    SearchClubCloseListener(com.fenrenix.golf.ui.activity.SearchClubActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
