/*
 * A coach search screen built on SearchActivity. search() runs a CoachSearchRequest on a worker
 * thread, using the current page number, the latitude and longitude from the intent, and the
 * keyword, and posts the list it gets as message 10002 to CoachSearchHandler. Keywords are saved
 * in and read back from the "coachSearch" SharedPreferences, keyed by saveResultDateTime().
 * formatDateTime resets paging and clears the collected coaches. LoadCoachDetailThread fetches one
 * coach's courses and posts them as message 10001.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.Coach;
import com.fenrenix.golf.request.CoachCoursesRequest;
import com.fenrenix.golf.request.CoachSearchRequest;
import com.fenrenix.golf.adapter.CoachAdapter;

import java.util.ArrayList;
import java.util.List;

public class CoachSearchActivity extends SearchActivity {

	private String longitude;

	private String latitude;

	List<Coach> coaches = new ArrayList<Coach>();

	CoachAdapter adapter;

	/**
	 * The worker reads pageNo when it runs, not when the thread is created. formatDateTime sets it
	 * back to 1.
	 */
	int pageNo = 1;

	private Handler handler = new CoachSearchHandler(this);

	/**
	 * Written by the worker thread and also sent to the handler as the message obj.
	 */
	List<Coach> searchResults;

	@Override
	protected void search(String keyword) {
		// The keyword is also kept on the activity; the thread gets its own copy through its
		// constructor.
		this.keyword = keyword;
		SearchCoachesThread searchCoachesThread = new SearchCoachesThread(
				keyword);
		startThreadDialog(R.string.action_settings, searchCoachesThread);
		searchCoachesThread.start();
	}

	String keyword;

	@Override
	protected void saveHistory(String keyword) {
		// Nothing is saved when saveResultDateTime() returns an empty string. Saving again under
		// the same key replaces the earlier keyword.
		if (!TextUtils.isEmpty(saveResultDateTime())) {
			SharedPreferences preferences = getApplicationContext()
					.getSharedPreferences("coachSearch",
							Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString(saveResultDateTime(), keyword);
			editor.apply();
		}
	}

	@Override
	protected void formatDateTime() {
		pageNo = 1;
		coaches.clear();
	}

	@Override
	protected String loadSavedHistory() {
		SharedPreferences preferences = getApplicationContext()
				.getSharedPreferences("coachSearch",
						Context.MODE_PRIVATE);
		// Returns an empty string when nothing was saved under the current key.
		String result = preferences.getString(saveResultDateTime(), "");
		return result;
	}

	@Override
	protected void initExtras() {
		// These location strings are passed unchanged into every search request.
		latitude = getIntent().getStringExtra("latitudeStr");
		longitude = getIntent().getStringExtra("longitudeStr");
		// 加载默认显示内容
		defaultText.setText("请输入教练或教学地点");

		// All result views start hidden. coachListView has pull refresh turned off, so it only
		// uses its load-more listener.
		refreshLayout.setVisibility(View.GONE);
		recyclerView.setVisibility(View.GONE);

		coachListView.setVisibility(View.GONE);
		coachListView
				.setOnItemClickListener(new CoachSearchItemClickListener(this));
		coachListView.setPullRefreshEnable(false);
		coachListView
				.setXListViewListener(new CoachSearchLoadListener(this));
	}

	private class SearchCoachesThread extends Thread {
		private String keyword;

		public SearchCoachesThread(String keyword) {
			this.keyword = keyword;
		}

		@Override
		public void run() {

			Message message = handler.obtainMessage(10002);
			CoachSearchRequest request = new CoachSearchRequest(pageNo, 0,
					latitude, longitude, new Coach(), "", keyword);
			request.execute();
			if (request.isSuccess()) {
				searchResults = request.getCoaches();
			} else {
				// A failed search sends an empty list rather than null and carries no error id, so
				// the handler always gets a list.
				searchResults = new ArrayList<Coach>();
			}
			message.obj = searchResults;
			handler.sendMessage(message);
		}
	}

	/**
	 * Fetches one coach's courses and posts them as message 10001, on failure with the error
	 * message id in arg1.
	 */
	class LoadCoachDetailThread extends Thread {
		private Coach coach;

		LoadCoachDetailThread(Coach coach) {
			this.coach = coach;
		}

		@Override
		public void run() {
			Message message = handler
					.obtainMessage(10001);
			CoachCoursesRequest coachCoursesRequest = new CoachCoursesRequest(
					coach.getId());
			coachCoursesRequest.execute();
			if (coachCoursesRequest.isSuccess()) {
				message.obj = coachCoursesRequest.getCoach();
				handler.sendMessage(message);
			} else {
				// This message is built with arg1 set and obj left null, which is what sets it
				// apart from the success message.
				handler.sendMessage(handler.obtainMessage(10001, coachCoursesRequest.getErrorMessageId(), 0));
			}
		}
	}
}
