/*
 * Click listener that holds the enclosing TimerPickerClickListener; its onClick body is empty, so
 * a tap on the bound view does nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class BookDetailsStadiumClickListener2 implements View.OnClickListener {
	final BookDetailsStadiumActivity.TimerPickerClickListener listener;
	
	BookDetailsStadiumClickListener2(BookDetailsStadiumActivity.TimerPickerClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onClick(View view) {
	}
}
