package com.fenrenix.golf.ui.activity;

import android.widget.Toast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

class DiscussionOperationCallback extends RongIMClient.OperationCallback {
     final CircuseeRemoveMemberListener dialog;

     DiscussionOperationCallback(CircuseeRemoveMemberListener circuseeremovememberlistener) {
        dialog = circuseeremovememberlistener;
    }

    @Override
    public void onSuccess() {
        RongIM.getInstance().getRongIMClient().getDiscussion(dialog.holder.owner.discussionId, new DiscussionInfoCallback(this));
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        Toast.makeText(dialog.holder.owner, "", 0).show();
    }
}
