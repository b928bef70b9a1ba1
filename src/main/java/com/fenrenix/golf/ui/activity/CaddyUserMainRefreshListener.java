/*
 * Pull-to-refresh callbacks for the caddy main screen. Each pull first checks the network, and
 * when offline it swaps the list for a no-network image and stops. When online, a refresh resets
 * the paging cursor and clears the held list, and a load-more advances the cursor. Both then start
 * a background thread on the activity that fetches data with the activity's city, page size and
 * filters.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.util.PullToRefreshLayout;
import com.fenrenix.golf.ui.util.NetworkUtils;

/**
 * pageSize is the mode switch: 4 reloads through CaddyCountThread by statusType, 6 through paged
 * CaddyListThread, and any other value does nothing.
 */
class CaddyUserMainRefreshListener implements PullToRefreshLayout.PullRefreshListener {
	final CaddyUserMainActivity activity;
	
	CaddyUserMainRefreshListener(CaddyUserMainActivity activity) {
		this.activity = activity;
	}
	
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// When offline, the filter bar is hidden and the drawer is locked so the user cannot
		// filter a list that cannot load, and refreshPending keeps its old value.
		if (!NetworkUtils.isNetworkConnected(activity)) {
			activity.filterLayout.setVisibility(View.GONE);
			// 1: locked closed
			activity.drawerLayout
					.setDrawerLockMode(1);
			activity.refreshLayout.setVisibility(View.GONE);
			activity.noCaddyLayout.setVisibility(View.VISIBLE);
			activity.noCaddyImage
					.setImageResource(R.drawable.caddie_no_network_tips);
			return;
		}

		// true here, which also clears the held list first, false in onLoadMore.
		activity.refreshPending = true;

		switch (activity.pageSize) {
		case 4:
			// Count mode restarts at status type 1, and each onLoadMore then steps it to 2, 3 and
			// so on, one step per pull.
			activity.statusType = 1;
			activity.filteredCaddies.clear();
			activity.new CaddyCountThread(activity.statusType, "")
					.start();
			break;
		case 6:
			activity.filterLayout.setVisibility(View.VISIBLE);
			// 0: unlocked
			activity.drawerLayout
					.setDrawerLockMode(0);
			// List mode restarts at page 1 and empties caddies before fetching, so old rows do not
			// stay above the new first page.
			activity.currentPage = 1;
			activity.caddies.clear();

			activity.new CaddyListThread(
					activity.city, activity.pageSize,
					activity.currentPage, "",
					activity.genderFilter,
					activity.evaluateFilter).start();

			break;
		default:
			break;
		}
	}

	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		if (!NetworkUtils.isNetworkConnected(activity)) {
			activity.filterLayout.setVisibility(View.GONE);
			activity.drawerLayout
					.setDrawerLockMode(1);
			activity.refreshLayout.setVisibility(View.GONE);
			activity.noCaddyLayout.setVisibility(View.VISIBLE);
			activity.noCaddyImage
					.setImageResource(R.drawable.caddie_no_network_tips);
			return;
		}

		activity.refreshPending = false;

		switch (activity.pageSize) {
		case 4:
			// Nothing is cleared before the next status type is fetched.
			activity.statusType++;
			activity.new CaddyCountThread(activity.statusType, "")
					.start();
			break;
		case 6:
			activity.filterLayout.setVisibility(View.VISIBLE);
			activity.drawerLayout
					.setDrawerLockMode(0);

			// For example, a pull after page 2 fetches page 3 with the same city, page size and
			// filters.
			activity.currentPage++;

			activity.new CaddyListThread(
					activity.city, activity.pageSize,
					activity.currentPage, "",
					activity.genderFilter,
					activity.evaluateFilter).start();

			break;
		default:
			break;
		}
	}
}
