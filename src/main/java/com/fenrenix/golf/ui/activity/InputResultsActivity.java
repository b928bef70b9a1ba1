/*
 * Score-entry setup screen. onCreate reads the date and name extras, builds the title bar and
 * starts a SiteLoadThread behind a waiting dialog. The thread requests nearby scoring sites using
 * the location and city stored in the dingwei preferences, and posts message 1001 to
 * InputResultsHandler, attaching the site bundle only when the request succeeded. loadSite turns a
 * bundle's map keys into siteNames before it builds the views, because initViews reads siteNames
 * and selectedSite. Clicks on the site spinner, the start button and the date text go to three
 * separate listener classes.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ScoringBallPark;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.entity.ScoringSite;
import com.fenrenix.golf.request.NearbyScoringSiteRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 *  输入成绩
 */
@SuppressWarnings("unused")
public class InputResultsActivity extends BaseActivity {

	TextView siteText;
	/**
	 * This stays 0 when the intent carries no date extra.
	 */
	long date = 0;// epoch seconds
	String siteName = "";
	ScoringSite selectedSite;
	ArrayList<ScoringSite> sites;
	ArrayList<String> siteNames;

	ScoringPlayerGroup playerGroup;
	List<EditText> editTexts = new ArrayList<EditText>();

	private SharedPreferences locationPrefs;
	private TextView courtTextView;
	private TextView dateTextView;
	private String latitude;
	private String longitude;
	private String city;

	private Handler handler = new InputResultsHandler(this);

	static final String TAG = "InputResultsActivity";
	
	/**
	 * Formats epoch seconds as yyyy-MM-dd
	 */
	private String formatDate(long date) {
		// Date takes milliseconds, hence the multiplication by 1000; for example, 86400 becomes
		// 86,400,000 ms, which is one day after the epoch in the device's default time zone.
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(date * 1000));
	}

	/**
	 * siteNames follows the map's own key iteration order, and initViews shows the first key as
	 * the site text.
	 */
	void loadSite(ScoringSite set) {
		Map<String, ArrayList<ScoringBallPark>> cites = set.getMap();
		siteNames = new ArrayList<String>();
		for (String key : cites.keySet()) {
			siteNames.add(key);
		}
		initViews();
		refreshHeader();
		setTitleClickIds();
	}

	/**
	 * Picks the first site whose name equals the argument; if none matches, selectedSite keeps its
	 * previous value, and sites must already be non-null.
	 */
	final void selectSiteByName(String name) {
		if (!sites.isEmpty()) {
			for (int i = 0; i < sites.size(); i++) {
				if (sites.get(i).getName().equals(name)) {
					selectedSite = sites.get(i);
					break;
				}
			}
		}
	}
	
	private void setTitleClickIds() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button,
				R.id.clickInputCourtDateLayout });
	}

	private void readIntentExtras() {
		Intent data = getIntent();
		date = data.getLongExtra("date", 0);
		// getStringExtra returns null when the extra is absent, so siteName can become null here.
		siteName = data.getStringExtra("name");
	}

	private void initViews() {
		LinearLayout spinnerLayout = (LinearLayout) findViewById(R.id.input_site_spinner_layout);
		courtTextView = (TextView) findViewById(R.id.clickInputCourtTextView);
		dateTextView = (TextView) findViewById(R.id.clickInputDateTextView);
		siteText = (TextView) findViewById(R.id.input_site_text);
		// The court text is set only when a site is already selected; otherwise the layout's own
		// text remains.
		if (selectedSite != null) {
			courtTextView.setText(selectedSite.getName());
		}
		if (siteNames != null && siteNames.size() > 0) {
			siteText.setText(siteNames.get(0));
		}
		
		spinnerLayout.setOnClickListener(new InputResultsClickListener3(this));	
		Button judgePointButton = (Button) findViewById(R.id.start_button);
		judgePointButton.setOnClickListener(new InputResultsClickListener(this));

		dateTextView.setText(formatDate(date));
		dateTextView.setOnClickListener(new InputResultsClickListener2(this));

		// The time selector reports through an InputResultsMessageHandler callback, not through
		// the handler field.
		Handler.Callback handler = new InputResultsMessageHandler(this);
		initTimeSelector(handler);
	}

	private void startSiteLoad() {
		// Latitude and longitude are null if they were never stored, and the city falls back to
		// the literal default.
		locationPrefs = getSharedPreferences("dingwei", Context.MODE_PRIVATE);
		latitude = locationPrefs.getString("Location_Latitude", null);
		longitude = locationPrefs.getString("Location_Longitude", null);
		city = locationPrefs.getString("Location_city_select", "北京");
		// The network request runs off the UI thread, and its result comes back only as a message
		// to handler.
		Thread t = new SiteLoadThread();
		startThreadDialog(R.string.common_waiting_please, t);
		t.start();
	}

	void refreshHeader() {
	}

	private class SiteLoadThread extends Thread {

		@Override
		public void run() {
			// The message is obtained before the request, so a failed request still sends 1001
			// with obj left null, and the receiver must handle that case.
			Message message = handler.obtainMessage(1001);
			NearbyScoringSiteRequest request = new NearbyScoringSiteRequest(latitude, longitude, city);
			request.execute();
			if (request.isSuccess()) {
				message.obj = request.getBundleSite();
			}
			handler.sendMessage(message);

		}
	}

	private void initTitleBar() {
		setTitleText("记分设置");
        setLeftButtonText("返回", new InputResultsBackListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_record);
		readIntentExtras();
		initTitleBar();
		startSiteLoad();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	
}
