/*
 * Click handler that moves focus to the SearchEditText's input field and asks the input method to
 * show the keyboard for it.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 点击搜索栏：输入框取得焦点并弹出键盘
 */
class SearchClickListener implements View.OnClickListener {

	final SearchEditText searchEditText;

	SearchClickListener(SearchEditText searchEditText) {
		this.searchEditText = searchEditText;
	}

	@Override
	public void onClick(View v) {
		searchEditText.searchEdit.requestFocus();
		// SHOW_IMPLICIT is a request the system may decline; with no input method service the
		// keyboard step is skipped.
		InputMethodManager imm = (InputMethodManager) searchEditText.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.showSoftInput(searchEditText.searchEdit, InputMethodManager.SHOW_IMPLICIT);
		}
	}
}
