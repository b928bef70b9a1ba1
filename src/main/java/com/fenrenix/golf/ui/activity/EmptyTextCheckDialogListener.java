/*
 * Acts as the remark dialog's button handler. A blank comment just closes the dialog; otherwise
 * the comment is posted on a background thread while the owner shows a waiting dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;

import com.fenrenix.golf.R;
import com.fenrenix.golf.util.StringUtils;

class EmptyTextCheckDialogListener implements DialogInterface.OnClickListener {
    final RemarkDialogClickListener owner;

    EmptyTextCheckDialogListener(RemarkDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // trim() before isBlank means input made only of spaces counts as empty.
        if (StringUtils.isBlank(owner.player.commentInput.getText().toString().trim())) {
            dialog.dismiss();
        } else {
            Thread commentPostThread = new Thread(new CommentPostRunnable(this));
            // The thread is handed to the waiting dialog before start(), so the dialog is set up
            // before the thread can run.
            owner.player.startThreadDialog(R.string.common_waiting_please, commentPostThread);
            commentPostThread.start();
        }
    }
}
