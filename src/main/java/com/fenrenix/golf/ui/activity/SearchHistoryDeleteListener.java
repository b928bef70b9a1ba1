package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.adapter.SearchHistoryAdapter;

/**
 * Delete listener that removes a history entry, saves and reloads the history,
 * and refreshes the displayed items.
 */
class SearchHistoryDeleteListener implements SearchHistoryAdapter.OnDeleteListener {
    final SearchActivity activity;

    SearchHistoryDeleteListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(int position) {
        activity.removeHistoryAt(position);
        activity.saveHistory(activity.historyText);
        activity.historyText = activity.loadSavedHistory();
        activity.loadHistoryItems();
    }
}
