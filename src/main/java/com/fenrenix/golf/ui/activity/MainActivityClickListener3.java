/*
 * Click listener bound to MainActivity whose onClick is empty, so clicks routed to it change
 * nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class MainActivityClickListener3 implements View.OnClickListener {
   final MainActivity activity;

   MainActivityClickListener3(MainActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
   }
}
