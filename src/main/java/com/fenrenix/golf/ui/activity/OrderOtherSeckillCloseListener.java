/*
 * Click listener that closes OrderOtherSeckillActivity by calling finish on it, whichever view was
 * clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class OrderOtherSeckillCloseListener implements View.OnClickListener {
   final OrderOtherSeckillActivity activity;

   OrderOtherSeckillCloseListener(OrderOtherSeckillActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.finish();
   }
}
