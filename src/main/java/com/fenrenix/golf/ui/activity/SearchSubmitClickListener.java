package com.fenrenix.golf.ui.activity;

import android.view.View;

class SearchSubmitClickListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchSubmitClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.resetSearchState();
        this.activity.savedHistory = this.activity.loadSavedHistory();
        this.activity.loadHistoryItems();

    }
}
