/*
 * Watches the search input: after each edit it hides the clear button when the text is empty and
 * passes the whole current text to the search listener, if one is set.
 */
package com.fenrenix.golf.ui.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 文字变化：有文字时显示清除按钮，并通知搜索监听者
 */
class TextWatcherAdapter implements TextWatcher {

	final SearchEditText searchEditText;

	TextWatcherAdapter(SearchEditText searchEditText) {
		this.searchEditText = searchEditText;
	}

	/**
	 * Only afterTextChanged acts; the other two callbacks are required by TextWatcher.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		searchEditText.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
		if (searchEditText.searchListener != null) {
			searchEditText.searchListener.onTextChange(s.toString());
		}
	}
}
