/*
 * Handler that applies background results to the coach list screen: it appends each page of
 * coaches to the accumulated list, switches between the list and an empty-state image, turns
 * pull-to-load on or off, and opens a coach's detail screen or toasts an error.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.Coach;
import com.fenrenix.golf.adapter.CoachAdapter;

import java.util.List;

/**
 * 1000 delivers one page of coaches. 1001 opens the detail screen for a single coach, or shows
 * a failure's message id in arg1.
 */
class CoachMainHandler extends Handler {
	final CoachMainActivity activity;
	
	CoachMainHandler(CoachMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1000:
			activity.dismissAsyncDialog();
			activity.filterText.setVisibility(View.VISIBLE);
			// 解锁抽屉
			activity.drawerLayout.setDrawerLockMode(0);
			// coaches holds only the latest page, while loadedCoaches gathers every page shown so
			// far.
			activity.coaches = (List<Coach>) message.obj;
			// Only an empty first page swaps the list for the no-coach tip image.
			if (activity.pageIndex == 1 && activity.coaches.size() == 0) {
				activity.noNetworkImage.setBackgroundResource(R.drawable.coach_no_coach_tips);
				activity.coachListView.setVisibility(View.GONE);
				activity.noNetworkImage.setVisibility(View.VISIBLE);
			} else {
				activity.noNetworkImage.setVisibility(View.GONE);
				activity.coachListView.setVisibility(View.VISIBLE);
			}
			// A page shorter than 10 marks the end: 7 coaches stops loading and disables
			// pull-to-load, while 10 keeps it on.
			if (activity.coaches != null && activity.coaches.size() < 10) {
				activity.coachListView.stopLoadMore();
				activity.coachListView.setPullLoadEnable(false);
			} else {
				activity.coachListView.setPullLoadEnable(true);
			}
			activity.loadedCoaches.addAll(activity.coaches);
			if (activity.coachAdapter == null) {
				activity.coachAdapter = new CoachAdapter(activity, activity.loadedCoaches);
				activity.coachListView.setAdapter(activity.coachAdapter);
			} else {
				activity.coachAdapter.setCoaches(activity.loadedCoaches);
				if (activity.pageIndex == 1) {
					activity.coachListView.setSelection(1);
				}
			}
			activity.pageIndex++;
			break;
		case 1001:
			activity.dismissAsyncDialog();
			if (message.arg1 != 0) {
				// arg1 is passed to the resource-id overload of makeText, so it must be a string
				// resource id.
				Toast.makeText(activity, message.arg1, Toast.LENGTH_SHORT).show();
				break;
			}
			Coach coach = (Coach) message.obj;
			Intent intent = new Intent(activity, CoachDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("coach", coach);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			break;
		}
	}
}
