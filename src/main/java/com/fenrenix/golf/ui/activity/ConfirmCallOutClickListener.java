/*
 * Asks for confirmation before a number is called. The click opens the activity's custom dialog,
 * with a RefreshClickListener on the confirm button and a SelectionNoopClickListener on the cancel
 * button, both built around this listener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ConfirmCallOutClickListener implements View.OnClickListener {
   final BookSiteSuccessfulActivity activity;

   ConfirmCallOutClickListener(BookSiteSuccessfulActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      RefreshClickListener confirmListener = new RefreshClickListener(this);
      SelectionNoopClickListener cancelListener = new SelectionNoopClickListener(this);
      BaseActivity dialogHost = this.activity;
      BaseActivity context = this.activity;
      dialogHost.showCustomDialog(context, "提示", "确定呼出号码?", "确定", "取消", confirmListener, cancelListener);
   }
}
