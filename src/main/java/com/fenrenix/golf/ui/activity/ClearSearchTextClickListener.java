/*
 * Empties the owning search activity's input field on each click by setting its text to an empty
 * string.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ClearSearchTextClickListener implements View.OnClickListener {
    final SearchClubActivity owner;

    ClearSearchTextClickListener(SearchClubActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.searchInput.setText("");
    }
}
