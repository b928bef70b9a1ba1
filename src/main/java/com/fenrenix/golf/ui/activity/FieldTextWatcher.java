package com.fenrenix.golf.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Bound to one field: shows its digits in groups of four, e.g. "6222001234" as "6222 0012 34".
 * The spaces are taken out again when the form is read.
 */
class FieldTextWatcher implements TextWatcher {
	final AccountConnectCreditCardActivity activity;
	final EditText field;

	FieldTextWatcher(AccountConnectCreditCardActivity activity, EditText field) {
		this.activity = activity;
		this.field = field;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String digits = s.toString().replaceAll(" ", "");
		StringBuilder grouped = new StringBuilder();
		for (int i = 0; i < digits.length(); i++) {
			if (i > 0 && i % 4 == 0) {
				grouped.append(' ');
			}
			grouped.append(digits.charAt(i));
		}
		// Setting the text calls this watcher again, which then finds nothing to change.
		if (!grouped.toString().equals(s.toString())) {
			field.setText(grouped);
			field.setSelection(grouped.length());
		}
	}
}
