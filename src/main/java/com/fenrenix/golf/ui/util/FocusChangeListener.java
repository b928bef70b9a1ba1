/*
 * Shows the clear button only while the search box has focus and holds text, and hides it with
 * GONE when focus is lost, so it takes no layout space.
 */
package com.fenrenix.golf.ui.util;

import android.text.TextUtils;
import android.view.View;

/**
 * 清除按钮只在输入框有焦点且有文字时显示
 */
class FocusChangeListener implements View.OnFocusChangeListener {

	final SearchEditText searchEditText;

	FocusChangeListener(SearchEditText searchEditText) {
		this.searchEditText = searchEditText;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		boolean show = hasFocus && !TextUtils.isEmpty(searchEditText.searchEdit.getText());
		searchEditText.clearButton.setVisibility(show ? View.VISIBLE : View.GONE);
	}
}
