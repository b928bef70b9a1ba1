/*
 * Handler callback that, on any message, resizes the comment list view so its height fits its
 * content.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.ui.util.ListViewHeightHelper;

class CommentRefreshCallback
    implements android.os.Handler.Callback
{
    final CommentListActivity activity;

    CommentRefreshCallback(CommentListActivity commentlistactivity)
    {
        activity = commentlistactivity;
    }

    public boolean handleMessage(Message message)
    {
        (new ListViewHeightHelper()).fitHeightToContent(activity.listView);
        // Returning false lets the Handler go on to its own handleMessage after this callback.
        return false;
    }
}
