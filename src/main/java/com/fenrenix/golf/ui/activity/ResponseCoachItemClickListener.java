/*
 * Opens a coach's details from the coach list by handing the tapped coach to a loader thread,
 * which runs under a waiting dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CoachInfo;

class ResponseCoachItemClickListener
  implements AdapterView.OnItemClickListener
{
  final StudentSelectCoachMapActivity activity;
  
  ResponseCoachItemClickListener(StudentSelectCoachMapActivity coachMapActivity)
  {
    this.activity = coachMapActivity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // The position indexes coachList directly, so the list and the adapter's rows must stay in the
    // same order.
    Thread thread = this.activity.new CoachDetailLoader((CoachInfo)this.activity.coachList.get(position));
    // The waiting dialog is tied to the thread before it starts.
    this.activity.startThreadDialog(R.string.common_waiting_please, thread);
    thread.start();
  }
}
