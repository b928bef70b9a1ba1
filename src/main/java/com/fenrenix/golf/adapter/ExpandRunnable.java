/*
 * Sets the comment view's height to line height times line count, then sends message 1 so the
 * handler applies it.
 */
package com.fenrenix.golf.adapter;

class ExpandRunnable implements Runnable {

	ExpandRunnable(final StudentCommentAdapter state) {
		this.state = state;
	}

	@Override
	public void run() {

		state.layoutParams = state.holder.commentView.getLayoutParams();
		int l = state.holder.commentView.getLineHeight() * state.holder.commentView.getLineCount();
		state.layoutParams.height = l;
		state.handler.sendEmptyMessage(1);
	}

	final StudentCommentAdapter state;
}
