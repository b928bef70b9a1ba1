/*
 * Closes the booking comment screen by finishing its activity when the close or back view is
 * clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * 预约评论：关闭按钮/返回按钮的监听器
 * 
 */
class BookCommentCloseListener implements View.OnClickListener {
	BookCommentOnStadiumActivity activity;

	BookCommentCloseListener(BookCommentOnStadiumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
