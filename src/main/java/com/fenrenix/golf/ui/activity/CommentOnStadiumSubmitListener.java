/*
 * Starts the background post of the stadium comment on a submit click, once reservedCount1 is
 * nonzero. CommentSubmitThread later reports to the activity's handler.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.R;

/**
 * Submits the comment once the overall rating is given.
 */
class CommentOnStadiumSubmitListener implements View.OnClickListener {
	final CommentOnStadiumActivity activity;

	CommentOnStadiumSubmitListener(CommentOnStadiumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A reservedCount1 of 0 means no overall rating was given. A toast asks for one, and no
		// thread starts.
		if (activity.reservedCount1 == 0) {
			Toast.makeText(activity, "您还未进行点评", Toast.LENGTH_SHORT).show();
			return;
		}
		// The comment text is trimmed. startThreadDialog receives the thread before start is
		// called.
		Thread thread = new CommentSubmitThread(activity, activity.commentEdit.getText().toString().trim());
		activity.startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}
}
