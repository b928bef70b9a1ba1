/*
 * Click listener tied to a TimerPickerClickListener of BookDetailsStadiumActivity; its onClick is
 * empty, so clicks on any view it is set on have no effect.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class BookDetailsStadiumClickListener3 implements View.OnClickListener {
   final BookDetailsStadiumActivity.TimerPickerClickListener listener;

   BookDetailsStadiumClickListener3(BookDetailsStadiumActivity.TimerPickerClickListener listener) {
      this.listener = listener;
   }

   public void onClick(View view) {
   }
}
