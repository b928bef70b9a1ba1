package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.fenrenix.golf.entity.SiteDetail;

import java.util.List;

/**
 * The loaders' results: 1001 day, 1002 member and 1003 week courses. Each is kept as that tab's
 * raw list and shown when its tab is the selected one.
 */
class ListHandler extends Handler {
	final GolfClubListActivity2 activity;

	ListHandler(GolfClubListActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.dismissAsyncDialog();
		List<SiteDetail> sites = (List<SiteDetail>) msg.obj;
		TextView tab;
		switch (msg.what) {
		case 1001:
			activity.daySites = sites;
			tab = activity.dayTab;
			break;
		case 1002:
			activity.memberSites = sites;
			tab = activity.memberTab;
			break;
		case 1003:
			activity.weekSites = sites;
			tab = activity.weekTab;
			break;
		default:
			activity.handleMessage2(activity, msg);
			return;
		}
		if (tab.isSelected()) {
			activity.siteAdapter.setData(sites, true);
			activity.siteAdapter.notifyDataSetChanged();
			activity.emptyView.setVisibility(sites.isEmpty() ? View.VISIBLE : View.INVISIBLE);
		}
	}
}
