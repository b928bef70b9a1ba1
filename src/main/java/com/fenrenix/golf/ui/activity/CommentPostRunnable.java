/*
 * Posts the typed comment for the current video on the thread that runs it. On success, it may
 * prepend a local copy of the comment to the player's list, then signals the player's handler with
 * message 1.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.entity.StudentCommentInfo;
import com.fenrenix.golf.request.AddReviewRequest;
import com.fenrenix.golf.request.BaseRequest;

class CommentPostRunnable implements Runnable {
    final EmptyTextCheckDialogListener owner;

    CommentPostRunnable(EmptyTextCheckDialogListener listener) {
        owner = listener;
    }

    @Override
    public void run() {
        // The comment text is read from the input here and again below; both reads see the same
        // text only if the field is not changed in between.
        BaseRequest request = new AddReviewRequest(owner.owner.player.videoName, owner.owner.player.studentName, owner.owner.player.commentInput.getText().toString());
        request.execute();
        if (request.isSuccess()) {
            // When owner.owner.text is null, the login dialog is shown and no local entry is
            // added. Message 1 is still sent in both cases.
            if (owner.owner.text == null) {
                owner.owner.player.showLoginDialog();
            } else {
                StudentCommentInfo comment = new StudentCommentInfo();
                comment.setReview(owner.owner.player.commentInput.getText().toString());
                comment.setUsernam(owner.owner.text);
                comment.setComment_time(owner.owner.player.videoDate);
                // Index 0 puts the new comment at the top of the list.
                owner.owner.player.comments.add(0, comment);
            }
            owner.owner.player.mHandler.sendEmptyMessage(1);
        }
    }
}
