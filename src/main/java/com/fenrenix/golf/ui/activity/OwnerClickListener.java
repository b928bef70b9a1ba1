/*
 * Calls the activity's hot-line phone method, reaching the activity through the owning order-call
 * listener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class OwnerClickListener implements View.OnClickListener {
   final OrderCallNumberClickListener owner;

   OwnerClickListener(OrderCallNumberClickListener owner) {
      this.owner = owner;
   }

   public void onClick(View view) {
      this.owner.activity.callHotPhone();
   }
}
