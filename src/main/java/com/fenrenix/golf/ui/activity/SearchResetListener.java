/*
 * Clears the search history. The text and items are emptied, the empty text is saved, then the
 * history is reloaded and the item list rebuilt. Because saving comes before loading, the reload
 * sees the cleared value.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class SearchResetListener implements View.OnClickListener {
	final SearchActivity activity;

	SearchResetListener(SearchActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.historyText = "";
		activity.historyItems.clear();

		activity.saveHistory(activity.historyText);
		activity.historyText = activity.loadSavedHistory();
		activity.loadHistoryItems();
	}

}
