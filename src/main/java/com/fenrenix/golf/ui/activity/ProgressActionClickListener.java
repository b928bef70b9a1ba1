/*
 * Starts BlacklistCoachThread on the activity held by the given BlacklistCoachClickListener. The
 * waiting dialog opens before the thread starts, so it is showing while the thread runs.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class ProgressActionClickListener
  implements View.OnClickListener
{
  final BlacklistCoachClickListener activity;
  
  ProgressActionClickListener(BlacklistCoachClickListener listener)
  {
    this.activity = listener;
  }
  
  @Override
  public void onClick(View view)
  {
    Thread thread = this.activity.activity.new BlacklistCoachThread();
    this.activity.activity.startThreadDialog(R.string.common_waiting_please, thread);
    thread.start();
  }
}
