/*
 * Switches CircuseeMatchActivity to the single-count view with scoring mode off. It then either
 * starts the first load of matches or redisplays the cached pages.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;
import com.fenrenix.golf.request.GetMatchListProtocol;
import com.fenrenix.golf.adapter.MatchAdapter;

class OneLayoutClickListener implements View.OnClickListener
{

	final CircuseeMatchActivity activity;
	
	OneLayoutClickListener(CircuseeMatchActivity a)
	{
		this.activity = a;
	}

	public void onClick(View v)
	{
		activity.moreCountView.setVisibility(View.GONE);
		activity.oneCountView.setVisibility(View.VISIBLE);
		activity.findViewById(R.id.right_button).setVisibility(View.VISIBLE);
		activity.scoringMode = false;

		// On the first load, paging restarts at page 1. The static GetMatchListProtocol.isPublic
		// is set to matchType before LoadMatchesThread runs behind a waiting dialog, so the
		// request carries this screen's match type.
		if (!activity.allLoaded) {
			// 第一次加载
			activity.allMatchPage = 1;
			activity.canLoadMore = true;
			GetMatchListProtocol.isPublic = activity.matchType;
			Thread mThread = activity.new LoadMatchesThread();
			activity.startThreadDialog(R.string.common_waiting_please, mThread);
			mThread.start();
		} else {
			activity.listView.setAdapter(new MatchAdapter(activity, activity.cachedMatchPages));

			// With no cached matches only group 0 is expanded; otherwise groups 0 and 1 are.
			if ((activity.cachedMatches == null || activity.cachedMatches.size() == 0)) {
				activity.listView.expandGroup(0);
			} else {
				for (int i = 0; i < 2; ++i) {
					activity.listView.expandGroup(i);
				}
			}

			if (activity.allRefreshing) {
				activity.listView.setPullLoadEnable(true);
			} else {
				activity.listView.setPullLoadEnable(false);
			}
		}
	}

}
