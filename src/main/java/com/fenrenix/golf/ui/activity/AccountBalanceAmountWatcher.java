/*
 * Limits what is typed into the activity's amount field to a money format, rewriting
 * amountEditText in place and moving the cursor to the end of the corrected text.
 */
package com.fenrenix.golf.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 账户余额：金额输入框内容改变观察者
 * 
 */
class AccountBalanceAmountWatcher implements TextWatcher {

	AccountBalanceActivity activity;

	AccountBalanceAmountWatcher(AccountBalanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {

		// More than two digits after the point are cut off, e.g. "12.345" has the point at index 2
		// and 6-1-2=3 > 2, so it becomes "12.34".
		if (text.toString().contains(".") && (text.length() - 1 - text.toString().indexOf(".")) > 2) {
			text = text.toString().subSequence(0, text.toString().indexOf(".") + 3);
			activity.amountEditText.setText(text);
			activity.amountEditText.setSelection(text.length());
		}

		// A lone "." becomes "0." with the cursor after the point.
		if (text.toString().trim().substring(0).equals(".")) {
			text = "0" + text;
			activity.amountEditText.setText(text);
			activity.amountEditText.setSelection(2);
		}

		// A leading zero not followed by a point is kept alone, so "05" is reset to "0".
		if (text.toString().startsWith("0") && text.toString().trim().length() > 1) {
			if (!text.toString().substring(1, 2).equals(".")) {
				activity.amountEditText.setText(text.subSequence(0, 1));
				activity.amountEditText.setSelection(1);
				return;
			}
		}
	}
}
