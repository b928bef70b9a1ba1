/*
 * On every focus change of the search field, it shows the history container and sets search mode
 * to match the focus. It then reloads the saved history into historyText and rebuilds the history
 * items.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class SearchFocusListener implements View.OnFocusChangeListener {
    final SearchActivity activity;

    SearchFocusListener(SearchActivity activity) {
        this.activity = activity;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        this.activity.historyContainer.setVisibility(View.VISIBLE);
        this.activity.setSearchMode(hasFocus);
        // History is reloaded on both gaining and losing focus.
        this.activity.historyText = this.activity.loadSavedHistory();
        this.activity.loadHistoryItems();
    }
}
