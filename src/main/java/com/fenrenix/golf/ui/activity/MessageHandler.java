/*
 * Updates the message screen from background results. Each case first dismisses the waiting
 * dialog. Paging is driven by activity.page: a null result on page one shows the empty view, and a
 * null result on a later page only turns off loading more. Opening a message reads
 * activity.currentMessage and deleting reads activity.currentPosition, so both must be set before
 * those requests are sent.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.util.List;

/**
 * Handles replies for the message screen: 1001 is a page of messages, 1002 a message marked read,
 * 1003 opening a message, 1004 a deletion, 1005 a refused deletion.
 */
class MessageHandler extends Handler {
    private final MessageActivity activity;

    MessageHandler(final MessageActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                activity.dismissAsyncDialog();
                List messages = (List) msg.obj;

                if (activity.page == 1 && messages == null) {
                    activity.emptyLayout.setVisibility(View.VISIBLE);
                    activity.listView.setVisibility(View.GONE);
                    return;
                }
                if (activity.page > 1 && messages == null) {
                    activity.listView.stopLoadMore();
                    activity.listView.setPullLoadEnable(false);
                    return;
                }

                // Ten items is the page size assumed here. Ten or more keeps pull-to-load on,
                // while fewer (for example 7) marks the last page.
                if (messages.size() < 10) {
                    activity.listView.stopLoadMore();
                    activity.listView.setPullLoadEnable(false);
                } else {
                    activity.listView.setPullLoadEnable(true);
                }
                activity.emptyLayout.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
                // Items are appended, so earlier pages stay in the list.
                activity.messages.addAll((List) msg.obj);
                if (activity.messages.size() > 0) {
                    activity.adapter.setMessages(activity.messages);
                    activity.adapter.notifyDataSetChanged();
                }
                break;
            case 1002:
                activity.dismissAsyncDialog();
                // Marks the message read locally by setting is_unread to "1" and redrawing the
                // rows, without reloading the list.
                activity.currentMessage.is_unread = "1";
                activity.adapter.notifyDataSetChanged();
                // falls through: the message just marked read is opened
            case 1003:
                activity.dismissAsyncDialog();
                Intent intent = new Intent(activity.getApplicationContext(), MessagDetailActivity.class);
                intent.putExtra("title", activity.currentMessage.title);
                // time must hold a numeric string; Long.parseLong throws NumberFormatException on
                // anything else.
                intent.putExtra("time", activity.formatDate(Long.parseLong(activity.currentMessage.time)));
                intent.putExtra("content", activity.currentMessage.news);
                activity.startActivity(intent);
                break;
            case 1004:
                activity.dismissAsyncDialog();
                activity.messages.remove(activity.currentPosition);
                activity.adapter.setMessages(activity.messages);
                break;
            case 1005:
                activity.dismissAsyncDialog();
                // arg1 is passed as an int, so makeText treats it as a string resource id rather
                // than as text.
                Toast.makeText(activity, msg.arg1, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
