/*
 * Deletes one message from a swipe list. The click records its adapter position on the activity,
 * starts DeleteMessageThread with that message's _id behind a waiting dialog, and then closes the
 * swipe layout.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.Message;
import com.fenrenix.golf.util.widget.swipe.SwipeLayout;

class MessageDeleteClickListener
  implements View.OnClickListener
{
  final MessageActivity.MessageListAdapter holder;
  final int position;
  final SwipeLayout layout;
  
  MessageDeleteClickListener(MessageActivity.MessageListAdapter adapter, int position, SwipeLayout layout)
  {
    this.holder = adapter;
    this.position = position;
    this.layout = layout;
  }
  
  @Override
  public void onClick(View view)
  {
    this.holder.activity.currentPosition = this.position;
    Thread thread = this.holder.activity.new DeleteMessageThread(((Message)this.holder.messages.get(this.position))._id);
    this.holder.activity.startThreadDialog(R.string.common_waiting_please, thread);
    thread.start();
    // The row closes right away, without waiting for the delete thread to finish.
    this.layout.close();
  }
}
