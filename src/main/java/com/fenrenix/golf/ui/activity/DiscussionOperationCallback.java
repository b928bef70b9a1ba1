/*
 * Callback for a discussion operation started from a ClearMemberListener. On success it requests
 * the discussion for the activity's targetId through the RongIM client, passing itself into the
 * next callback. On error it shows a toast.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.Toast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

class DiscussionOperationCallback extends RongIMClient.OperationCallback {
     final ClearMemberListener dialog;

     DiscussionOperationCallback(ClearMemberListener circuseeremovememberlistener) {
        dialog = circuseeremovememberlistener;
    }

    @Override
    public void onSuccess() {
        RongIM.getInstance().getRongIMClient().getDiscussion(dialog.holder.activity.targetId, new DiscussionInfoCallback(this));
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        Toast.makeText(dialog.holder.activity, "", Toast.LENGTH_SHORT).show();
    }
}
