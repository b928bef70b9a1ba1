/*
 * Text watcher on RegisterProfileFragment's name field that uppercases letters while typing; only
 * onTextChanged does any work.
 */
package com.fenrenix.golf.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

class UpperCaseTextWatcher implements TextWatcher {
	
	final RegisterProfileFragment fragment;

	UpperCaseTextWatcher(RegisterProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	// Capitalizes the first letter and every letter typed right after a space.
	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
		// matches() must match the whole input, so this accepts exactly one lowercase ASCII
		// letter; accented letters and digits are left alone.
		Pattern lowerCase = Pattern.compile("[a-z]");
		
		if (text.length() > 0) {
			EditText input;
			int cursor;
			// A single-character text is uppercased as a whole: "j" becomes "J".
			if (text.length() == 1) {
				if (!lowerCase.matcher(text).matches()) {
					return;
				}
				
				String upper = text.toString().toUpperCase();
				// setText calls this watcher again, but the new text no longer ends in a lowercase
				// letter, so that nested call returns without changes.
				fragment.nameInput.setText(upper);
				input = fragment.nameInput;
				cursor = upper.length();
			} else {
				// For longer text only the last character is checked, and only when a space comes
				// before it: "ann b" becomes "ann B". A letter inserted mid-text is not affected.
				if (text.charAt(text.length() - 2) != ' ') {
					return;
				}
				char last = text.charAt(text.length() - 1);
				if (!lowerCase.matcher(String.valueOf(last)).matches()) {
					return;
				}
				
				String replaced = text.toString().substring(0, text.length() - 1)
						+ String.valueOf(last).toUpperCase();
				fragment.nameInput.setText(replaced);
				input = fragment.nameInput;
				cursor = replaced.length();
			}
			// The cursor moves to the end because setText resets it.
			input.setSelection(cursor);
		}
	}
}
