/*
 * Keeps the clear icon of an EditTextWithClear in step with typing: shown only while the field has
 * focus and holds text.
 */
package com.fenrenix.golf.user_defined;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 输入变化时：有焦点且有文字才显示清除图标
 */
class ClearTextWatcher implements TextWatcher {

	final EditTextWithClear editText;

	ClearTextWatcher(EditTextWithClear editText) {
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Checked on every change; empty or null text hides the icon even when the field has
		// focus.
		editText.setClearIconVisible(editText.hasFocus() && !TextUtils.isEmpty(s));
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
