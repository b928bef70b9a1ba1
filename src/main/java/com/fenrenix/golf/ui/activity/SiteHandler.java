package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class SiteHandler extends Handler {
	final DatingGameChooseSiteActivity activity;

	SiteHandler(DatingGameChooseSiteActivity activity) {
		this.activity = activity;
	}

	/**
	 * 1001 carries the loaded site names; the list is built only once they are there.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1001) {
			activity.dismissAsyncDialog();
			activity.allSites = (ArrayList<String>) msg.obj;
			activity.initViews();
		}
	}
}
