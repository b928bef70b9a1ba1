/*
 * Click listener built from the stadium booking time picker listener whose onClick is empty, so
 * clicks do nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class StadiumDetailsClickListener2 implements View.OnClickListener {
     final BookDetailsStadiumActivity.TimerPickerClickListener activity;

     StadiumDetailsClickListener2(BookDetailsStadiumActivity.TimerPickerClickListener listener) {
    	activity = listener;
    }

    @Override
    public void onClick(View v) {

      
    }
}
