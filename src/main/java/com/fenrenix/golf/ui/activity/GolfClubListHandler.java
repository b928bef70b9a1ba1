/*
 * Receives results on the course list screen: the async dialog is dismissed for every message,
 * then what 1 stores the loaded sites and any other what goes to handleMessage2.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.entity.SiteDetail;

import java.util.List;

/**
 * SitesLoader's result (1): the city's sites, shown through the current search text.
 */
class GolfClubListHandler extends Handler {
	final GolfClubListActivity activity;

	GolfClubListHandler(GolfClubListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.dismissAsyncDialog();
		switch (msg.what) {
		case 1:
			// Filtering with the text already typed keeps the list matching the search field,
			// since GolfClubSearchTextWatcher skips filtering until allSites is set.
			activity.allSites = (List<SiteDetail>) msg.obj;
			activity.filterByName(activity.searchEdit.getText().toString().trim());
			break;
		default:
			activity.handleMessage2(activity, msg);
			break;
		}
	}
}
