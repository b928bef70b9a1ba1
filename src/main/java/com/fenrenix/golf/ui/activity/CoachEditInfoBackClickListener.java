/*
 * Back button of the coach edit screen: it asks 您真的要退出编辑吗? before leaving.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachEditInfoBackClickListener implements View.OnClickListener {
   final CoachEditInfoActivity activity;

   CoachEditInfoBackClickListener(CoachEditInfoActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      NavigateBackListener confirmListener = new NavigateBackListener(this);
      CancelEditClickListener cancelListener = new CancelEditClickListener(this);
      BaseActivity dialogOwner = this.activity;
      // The confirm button (确定) gets NavigateBackListener and the cancel button (取消) gets the
      // do-nothing CancelEditClickListener; both are built with this listener.
      dialogOwner.showCustomDialog(dialogOwner, "提示", "您真的要退出编辑吗?", "确定", "取消", confirmListener, cancelListener);
   }
}
