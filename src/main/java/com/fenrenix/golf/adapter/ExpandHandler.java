/*
 * Applies the layout params that ExpandRunnable stored on the adapter to the comment view when it
 * receives message 1.
 */
package com.fenrenix.golf.adapter;

import android.os.Handler;
import android.os.Message;

class ExpandHandler extends Handler {

	ExpandHandler(final StudentCommentAdapter state) {
		this.state = state;
	}

	@Override
	public void handleMessage(final Message msg) {
		if (msg.what == 1) {
			state.holder.commentView.setLayoutParams(state.layoutParams);
		}
	}

	final StudentCommentAdapter state;
}
