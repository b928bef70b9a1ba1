package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.request.SiteRequest;

/**
 * Loads the member's ratings and comment of the course and posts them as 23 (a map with rank,
 * lrank, frank, crank, hrank, erank and comment); nothing is posted when the request fails.
 */
class RatingLoadThread extends Thread {
	final CommentOnStadiumActivity activity;
	final String siteId;

	RatingLoadThread(CommentOnStadiumActivity activity, String siteId) {
		this.activity = activity;
		this.siteId = siteId;
	}

	@Override
	public void run() {
		SiteRequest request = new SiteRequest(siteId);
		request.execute();
		if (request.isSuccess()) {
			Message msg = activity.handler.obtainMessage(23);
			msg.obj = request.getSiteParams();
			activity.handler.sendMessage(msg);
		}
	}
}
