/*
 * Turns a long press on a picker step button into a value change posted with zero delay, after
 * hiding the keyboard and clearing focus from the text field.
 */
package com.fenrenix.golf.util.widget.view;

import android.view.View;

import com.fenrenix.golf.R;

class NumberPickerLongClickListener implements View.OnLongClickListener{

	final NumberPicker p;

	NumberPickerLongClickListener(NumberPicker picker){
		p = picker;
	}

	@Override
	public boolean onLongClick(View view) {
        p.hideSoftInput();

		p.inputText.clearFocus();

		int id = view.getId();
		if (id == R.id.np__increment) {
			p.postChangeValueByOne(true, 0L);
		} else {
			p.postChangeValueByOne(false, 0L);
		}
		// Returning true consumes the press, so Android does not also deliver a click for it.
		return true;
	}

}
