/*
 * Opens a tapped message by storing it as currentMessage and running a MarkReadThread for its _id
 * behind a waiting dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.Message;

class MessageItemClickListener implements AdapterView.OnItemClickListener {

    final MessageActivity activity;

    MessageItemClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // List rows are offset by one, so position 1 maps to messages index 0, and position 0
        // gives no valid index.
        activity.currentMessage = (Message) activity.messages.get(position - 1);
        Thread thread = activity.new MarkReadThread(activity.currentMessage._id);
        // The dialog is tied to the thread before the thread starts, so it is in place before any
        // work begins.
        activity.startThreadDialog(R.string.common_waiting_please, thread);
        thread.start();
    }
}
