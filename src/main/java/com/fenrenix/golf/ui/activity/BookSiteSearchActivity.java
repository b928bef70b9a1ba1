/*
 * Lets the user search golf courses by keyword near the saved location and keeps a search history.
 * initExtras hides the unused lists, loads city and coordinates from shared location preferences
 * and sets the item click handler. Each search runs BookSiteListThread off the main thread, which
 * sends its result to BookSiteSearchHandler as message 1001. SiteQueryThread sends a detail result
 * as message 1002 through the same handler. History is stored in the "bookSiteSearch" preferences,
 * keyed by saveResultDateTime().
 */
package com.fenrenix.golf.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.BookSite;
import com.fenrenix.golf.entity.BookSiteDetail;
import com.fenrenix.golf.request.BookSiteDetailRequest;
import com.fenrenix.golf.request.BookSiteListRequest;
import com.fenrenix.golf.adapter.BookSiteAdapter;

import java.util.ArrayList;

public class BookSiteSearchActivity extends SearchActivity {

	ArrayList<BookSite> sites = new ArrayList<BookSite>();
	BookSiteAdapter searchTask;
	BookSiteDetail selectedSite;
	/**
	 * Filled by loadLocation; city falls back to the default city name when no selection is saved,
	 * while latitude and longitude stay null in that case.
	 */
	private String city;
	private String latitude; 
	private String longitude; 
	int selectedIndex;
	
	private void loadLocation(){
		city = GolfHousekeeper.locationPrefs.getString("Location_city_select", "北京");
		latitude=GolfHousekeeper.locationPrefs.getString("Location_Latitude", null);
		longitude=GolfHousekeeper.locationPrefs.getString("Location_Longitude", null);
	}
	
	@Override
	protected void search(String keyword) {
		// The thread is handed to startThreadDialog with the waiting-message string before
		// start(), so that setup happens before the thread can post its result.
		Thread thread = new BookSiteListThread(keyword);
		startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}

	private Handler handler13 = new BookSiteSearchHandler(this);

	class BookSiteListThread extends Thread {
		private String keyword = "";
	
		public BookSiteListThread(String keyword) {
			this.keyword = keyword;
		}
	
		@Override
		public void run() {
			// Message 1001 carries the site list. It is always sent; on failure it carries an
			// empty list.
			Message msg = handler13.obtainMessage(1001);
			// Always asks for page 1 with the current time as timestamp; city and coordinates come
			// from loadLocation, so initExtras must have run before any search.
			BookSiteListRequest request = new BookSiteListRequest(city, keyword, 1, latitude, longitude, System.currentTimeMillis());
			request.execute();
			if (request.isSuccess()) {
				msg.obj = request.getSites();
			} else {
				msg.obj = new ArrayList<BookSite>();
			}
			handler13.sendMessage(msg);
		}
	}
	
	class SiteQueryThread extends Thread {
		private String keyword;
		private long timestamp;
	
		public SiteQueryThread(String keyword, long timestamp) {
			this.keyword = keyword;
			this.timestamp = timestamp;
		}
	
		@Override
		public void run() {
			Message msg = handler13.obtainMessage(1002);
			BookSiteDetailRequest request = new BookSiteDetailRequest(keyword, city, timestamp);
			request.execute();
			// Unlike the list thread, a failed detail request sends no message at all, so the
			// handler never gets a 1002 in that case.
			if (request.isSuccess()) {
				msg.obj = request.getDetail();
				handler13.sendMessage(msg);
			}
		}
	}

	
	@Override
	protected void formatDateTime() {
	}


	@Override
	protected void saveHistory(String history) {
		// History is keyed by the saveResultDateTime() string; when that key is empty, nothing is
		// written.
		if(!TextUtils.isEmpty(saveResultDateTime())){
			SharedPreferences.Editor bookSiteSearchPrefsEditor = this.getApplicationContext().getSharedPreferences(
					"bookSiteSearch", MODE_PRIVATE).edit();
			bookSiteSearchPrefsEditor.putString(saveResultDateTime(), history);
			bookSiteSearchPrefsEditor.apply();
		}
	}


	@Override
	protected String loadSavedHistory() {
		SharedPreferences bookSiteSearchPrefs = this.getApplicationContext().getSharedPreferences(
				"bookSiteSearch", MODE_PRIVATE);
		// Reads under the same key saveHistory used; a missing entry gives an empty string.
		String saved = bookSiteSearchPrefs.getString(saveResultDateTime(), "");
		return saved;
	}


	@Override
	protected void initExtras() {
		defaultText.setText("请输入球场名");
		refreshLayout.setVisibility(View.GONE);
		recyclerView.setVisibility(View.GONE);
		coachListView.setVisibility(View.GONE);
		loadLocation();
		siteListView.setOnItemClickListener(new BookSiteItemClickListener(this));
	}

}
