/*
 * Click listener built from the stadium booking time picker listener; its onClick does nothing, so
 * clicks have no effect.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class BookDetailsStadiumNoOpClickListener implements View.OnClickListener {
     final BookDetailsStadiumActivity.TimerPickerClickListener activity;

     BookDetailsStadiumNoOpClickListener(BookDetailsStadiumActivity.TimerPickerClickListener listener) {
    	activity = listener;
    }

    @Override
	public void onClick(View v) {
		// No Op
	}
}
