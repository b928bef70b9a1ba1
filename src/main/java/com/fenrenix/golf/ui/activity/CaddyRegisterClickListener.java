/*
 * On click, builds the comment dialog through showCommentDialog and then shows the activity's
 * dialog field, so the dialog shown is whatever that call left in the field.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CaddyRegisterClickListener implements View.OnClickListener {
   final CaddyRegisterActivity activity;

   CaddyRegisterClickListener(CaddyRegisterActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      this.activity.showCommentDialog();
      this.activity.dialog.show();
   }
}
