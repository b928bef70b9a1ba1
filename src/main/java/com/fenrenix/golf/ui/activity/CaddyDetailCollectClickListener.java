/*
 * Toggles the caddy's favourite state on a background thread behind a waiting dialog. An
 * is_collect value of 2 starts CollectCaddyThread, and 1 starts CancelCollectCaddyThread.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class CaddyDetailCollectClickListener
  implements View.OnClickListener
{
  final CaddyDetailActivity activity;
  
  CaddyDetailCollectClickListener(CaddyDetailActivity caddyDetailActivity)
  {
    this.activity = caddyDetailActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    Thread thread;
    if (this.activity.caddy.is_collect == 2)
    {
      thread = this.activity.new CollectCaddyThread();
    }
    else
    {
      // Any is_collect value other than 1 or 2 ignores the click, and no dialog opens.
      if (this.activity.caddy.is_collect != 1) {
        return;
      }
      thread = this.activity.new CancelCollectCaddyThread();
    }
    this.activity.startThreadDialog(R.string.common_waiting_please, thread);
    thread.start();
  }
}
