/*
 * Click handler for SearchActivity's clear button. It resets the search, reloads saved history
 * into historyText, then rebuilds the history items.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class SearchClearButtonListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchClearButtonListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.resetSearchState();
        this.activity.historyText = this.activity.loadSavedHistory();
        this.activity.loadHistoryItems();

    }
}
