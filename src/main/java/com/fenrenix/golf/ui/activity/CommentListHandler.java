package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.R;

import java.util.List;

class CommentListHandler extends Handler {

    final CommentListActivity activity;

    CommentListHandler(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Code 99 carries the Thread in obj, and the waiting dialog is shown for that thread.
            case 99:
                //启动线程
                activity.startThreadDialog(R.string.common_waiting_please, (Thread) msg.obj);
                break;
            // A null or empty list stops here, after the dialog has been dismissed. A non-empty
            // list goes through both showRankInfo and showCommentList.
            case 1:
                activity.dismissAsyncDialog();
                List l1 = (List) msg.obj;
                if (l1 == null || l1.size() == 0) {
                    return;
                }
                activity.showRankInfo(l1);
                activity.showCommentList(l1);
                break;
            // Code 2 only runs showCommentList on the list.
            case 2:
                activity.dismissAsyncDialog();
                List l = (List) msg.obj;
                if (l == null || l.size() == 0) {
                    return;
                }
                activity.showCommentList(l);
                break;
            default:
                // Any other code dismisses the dialog and is passed on to handleMessage2.
                activity.dismissAsyncDialog();
                activity.handleMessage2(activity, msg);
                return;
        }
    }
}
