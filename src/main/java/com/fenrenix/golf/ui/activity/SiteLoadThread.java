package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.entity.ScoringSite;
import com.fenrenix.golf.request.ScoringSiteListRequest;

import java.util.ArrayList;

/**
 * Loads the site names for the site picker; the handler gets them as message 1001 (an empty list
 * when the request fails).
 */
class SiteLoadThread extends Thread {
	final DatingGameChooseSiteActivity activity;

	SiteLoadThread(DatingGameChooseSiteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ArrayList<String> names = new ArrayList<String>();
		ScoringSiteListRequest request = new ScoringSiteListRequest();
		request.execute();
		if (request.isSuccess() && request.getBundleSite().getScoringSites() != null) {
			for (ScoringSite site : request.getBundleSite().getScoringSites()) {
				names.add(site.getName());
			}
		}
		Message msg = activity.handler.obtainMessage(1001);
		msg.obj = names;
		activity.handler.sendMessage(msg);
	}
}
