/*
 * Finishes the comment list screen when its back control is clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CommentBackListener implements View.OnClickListener {
	final CommentListActivity activity;

	CommentBackListener(final CommentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
