/*
 * Clears the search box text, then calls onClearClick on the search listener if one is set.
 */
package com.fenrenix.golf.ui.util;

import android.view.View;

/**
 * 清除按钮：清空输入并通知搜索监听者
 */
class ClearClickListener implements View.OnClickListener {

	final SearchEditText searchEditText;

	ClearClickListener(SearchEditText searchEditText) {
		this.searchEditText = searchEditText;
	}

	@Override
	public void onClick(View v) {
		searchEditText.searchEdit.setText("");
		if (searchEditText.searchListener != null) {
			searchEditText.searchListener.onClearClick();
		}
	}
}
