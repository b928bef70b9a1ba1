/*
 * A long press on a player opens a delete prompt on the scoring activity. Its confirm button runs
 * a RemoveItemClickListener and its cancel button runs a DeletePlayerEmptyClickListener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class DeletePlayerLongClickListener implements View.OnLongClickListener {
   final ScoringActivity activity;

   DeletePlayerLongClickListener(ScoringActivity activity) {
      this.activity = activity;
   }

   public boolean onLongClick(View view) {
      RemoveItemClickListener confirmListener = new RemoveItemClickListener(this);
      DeletePlayerEmptyClickListener cancelListener = new DeletePlayerEmptyClickListener(this);
      BaseActivity dialogHost = this.activity;
      BaseActivity context = this.activity;
      dialogHost.showCustomDialog(context, "", "删除此球友？", "确定", "取消", confirmListener, cancelListener);
      // Returning false leaves the long press unconsumed, so the view can still treat the release
      // as a normal click.
      return false;
   }
}
