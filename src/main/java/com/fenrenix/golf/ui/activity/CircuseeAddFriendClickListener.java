/*
 * Click listener that dismisses the invite dialog of CircuseeAddFriendActivity, checking isShowing
 * first so that a click while the dialog is hidden does nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CircuseeAddFriendClickListener implements View.OnClickListener {
   final CircuseeAddFriendActivity activity;

   CircuseeAddFriendClickListener(CircuseeAddFriendActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      if(this.activity.inviteDialog.isShowing()) {
         this.activity.inviteDialog.dismiss();
      }

   }
}
