/*
 * Turns a tap on a picker step button into a one-step value change, after hiding the keyboard and
 * clearing focus from the text field.
 */
package com.fenrenix.golf.util.widget.view;

import android.view.View;

import com.fenrenix.golf.R;

class NumberPickerClickListener implements View.OnClickListener {

	final NumberPicker p;

	NumberPickerClickListener(NumberPicker picker) {
		p = picker;
	}

	@Override
	public void onClick(View view) {
        p.hideSoftInput();

		p.inputText.clearFocus();

		int id = view.getId();
		if (id == R.id.np__increment) {
			p.changeValueByOne(true);
		} else {
			p.changeValueByOne(false);
		}
	}

}
