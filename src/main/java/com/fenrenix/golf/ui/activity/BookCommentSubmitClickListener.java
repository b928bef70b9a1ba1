/*
 * Reads the trimmed comment and the ranks that the rating listeners stored on
 * BookCommentOnStadiumActivity, then starts one of two inner threads of that activity behind a
 * waiting dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.R;

// Click listener that validates comment input and submits a new comment or an update request.
class BookCommentSubmitClickListener implements View.OnClickListener {
    final BookCommentOnStadiumActivity activity;

    BookCommentSubmitClickListener(BookCommentOnStadiumActivity bookCommentOnStadiumActivity) {
        this.activity = bookCommentOnStadiumActivity;
    }

    @Override
    public void onClick(View view) {
        String comment = this.activity.contentEditText.getText().toString().trim();
        // Only the overall rank is checked: a rankAll of 0 stops submission with a toast, while
        // per-aspect ranks of 0 and an empty comment are sent as they are.
        if(this.activity.rankAll == 0) {
            Toast.makeText(this.activity, "您还未进行点评", Toast.LENGTH_SHORT).show();
        } else if(!this.activity.isNewComment) {
            Thread addThread = this.activity.new SubmitCommentThread(this.activity.memberAuth,
                    this.activity.siteId,
                    this.activity.rankAll,
                    this.activity.rankLane,
                    this.activity.rankGreen,
                    this.activity.rankCaddie,
                    this.activity.rankClub,
                    this.activity.rankCatering, comment);
            // The waiting dialog is opened for this thread before start() is called, and a new
            // thread is built on each click.
            this.activity.startThreadDialog(R.string.common_waiting_please, addThread);
            addThread.start();
        } else {
            Thread updateThread = this.activity.new UpdateCommentThread(this.activity.siteId, this.activity.rankAll, this.activity.rankLane, this.activity.rankGreen, this.activity.rankCaddie, this.activity.rankClub, this.activity.rankCatering, comment);
            this.activity.startThreadDialog(R.string.common_waiting_please, updateThread);
            updateThread.start();
        }
    }

}
