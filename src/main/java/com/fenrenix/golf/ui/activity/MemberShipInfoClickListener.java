/*
 * Forwards every click, whatever view it came from, to MemberShipInfoActivity.showCallConfirm,
 * which handles the call confirmation.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class MemberShipInfoClickListener implements View.OnClickListener {
   final MemberShipInfoActivity activity;

   MemberShipInfoClickListener(MemberShipInfoActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.showCallConfirm();
   }
}
