/*
 * Submits the sending view's text to the search listener when the keyboard reports search, done,
 * or an Enter key event.
 */
package com.fenrenix.golf.ui.util;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 键盘上的搜索（或回车）提交输入的文字
 */
class EditorActionListener implements TextView.OnEditorActionListener {

	final SearchEditText searchEditText;

	EditorActionListener(SearchEditText searchEditText) {
		this.searchEditText = searchEditText;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			if (searchEditText.searchListener != null) {
				searchEditText.searchListener.onSearchSubmit(v.getText().toString());
			}
			// The action is consumed even when no listener is set; any other action returns false
			// so default handling runs.
			return true;
		}
		return false;
	}
}
