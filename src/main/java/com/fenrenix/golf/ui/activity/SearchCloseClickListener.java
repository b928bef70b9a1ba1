/*
 * Closes the search activity on each click of the view it is attached to, setting no result first.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class SearchCloseClickListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchCloseClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
