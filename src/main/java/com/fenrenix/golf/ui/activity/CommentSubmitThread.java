package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.request.SiteRankRequest;

/**
 * Posts the course comment with its six ratings: 20 on success, 2024 on an invalid login, else
 * 2023 with the error message id in arg1.
 */
class CommentSubmitThread extends Thread {
	final CommentOnStadiumActivity activity;
	final String comment;

	CommentSubmitThread(CommentOnStadiumActivity activity, String comment) {
		this.activity = activity;
		this.comment = comment;
	}

	@Override
	public void run() {
		CommentOnStadiumActivity a = activity;
		SiteRankRequest request = new SiteRankRequest(a.loginAuth, a.siteId, a.reservedCount1, a.reservedCount6,
				a.reservedCount5, a.reservedCount2, a.reservedCount4, a.reservedCount3, comment);
		request.execute();
		Message msg;
		if (request.isSuccess()) {
			msg = a.handler.obtainMessage(20);
		} else if (request.isTokenInvalid()) {
			msg = a.handler.obtainMessage(2024);
		} else {
			msg = a.handler.obtainMessage(2023);
			msg.arg1 = request.getErrorMessageId();
		}
		a.handler.sendMessage(msg);
	}
}
