/*
 * Resets the site search: shows the list again, empties and unfocuses the search box, hides its
 * cursor, then reloads sites with an empty keyword.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class BookSiteResetListener implements View.OnClickListener {

	BookSiteListActivity activity;

	BookSiteResetListener(BookSiteListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.listContainer.setVisibility(View.VISIBLE);
		activity.searchEditText.setText("");// 清空内容
		activity.searchEditText.clearFocus();
		activity.searchEditText.setCursorVisible(false);// 隐藏光标
		activity.loadSites("");
	}
}
