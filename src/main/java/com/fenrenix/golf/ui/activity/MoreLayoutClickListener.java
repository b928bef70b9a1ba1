/*
 * Click listener that switches the match screen into multi-count scoring mode and shows the
 * scoring match list. On the first switch it loads page 1 on a worker thread; after that it
 * rebuilds the list from the pages already loaded.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;
import com.fenrenix.golf.adapter.MatchAdapter2;

class MoreLayoutClickListener implements View.OnClickListener {
	final CircuseeMatchActivity activity;

	MoreLayoutClickListener(CircuseeMatchActivity circuseematchactivity) {
		activity = circuseematchactivity;
	}

	@Override
	public void onClick(View v) {
		activity.oneCountView.setVisibility(View.GONE);
		activity.moreCountView.setVisibility(View.VISIBLE);
		activity.findViewById(R.id.right_button).setVisibility(View.GONE);
		activity.scoringMode=true;
		// First entry: reset paging and allow loading more before fetching.
		if (!activity.mineLoaded) {
			activity.mineMatchPage = 1;
			activity.canLoadMore = true;
			Thread thread = activity.new LoadScoringMatchesThread();
			activity.startThreadDialog(R.string.common_waiting_please, thread);
			thread.start();
			activity.listView.setPullLoadEnable(true);
		} else {			
			activity.listView.setAdapter(new MatchAdapter2(activity, activity.scoringMatchPages));
            // With no cached matches only group 0 is expanded; otherwise groups 0 and 1 are, so
            // the list must have at least two groups then.
            if(activity.scoringMatchCache==null||activity.scoringMatchCache.size()==0){
            	activity.listView.expandGroup(0);
			}else{
				for(int i =0;i<2;i++){
	            	activity.listView.expandGroup(i);
	            }
			}			
            // Pull-to-load-more stays on only while a refresh of the user's matches is in
            // progress.
            if (!activity.mineRefreshing) {
                activity.listView.setPullLoadEnable(false);
            } else {
                activity.listView.setPullLoadEnable(true);
            }
		}
	}
}
