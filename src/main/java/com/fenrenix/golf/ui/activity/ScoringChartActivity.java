/*
 * Statistics screen with three chart fragments stacked in one container and a ViewPager of
 * swipe-hint labels. StatsLoadRunnable fetches the statistics on a background thread behind a
 * progress dialog, stores them in statsMap and userHit, and then sends message 10001 to
 * ScoringChartHandler. setupFragments passes each fragment its data and adds all three, showing
 * only the first. The page-change listener gets this activity and works on its package-private
 * fields.
 */
package com.fenrenix.golf.ui.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.request.UploadParamsProtocol;
import com.fenrenix.golf.ui.util.ViewPreDrawListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ScoringChartActivity extends FragmentActivity implements
		View.OnClickListener {
	private ViewPager viewPager;

	/**
	 * Receives message 10001 from the loader thread on the thread that created it.
	 */
	private Handler handler = new ScoringChartHandler(this);

	// 存储每个划动fragment的关键字
	private String[] statKeys = { "totalPar", "totalPut", "scaleArr", "userHit" };

	/**
	 * Statistics keyed by statKeys. It is null when the request fails, and then the fragments get
	 * no arguments.
	 */
	private Map<String, String[]> statsMap;
	private String userHit;
	List<Fragment> fragments;
	private TextView[] pageViews;
	ProgressDialog loadingDialog;
	/**
	 * Adds a pre-draw listener to each title bar view. Every id must exist in the layout, because
	 * a missing view would make findViewById return null.
	 */
	private void addPreDrawListeners() {
		int[] viewIds = { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button };
		for (int id : viewIds) {
			View view = findViewById(id);
			view.getViewTreeObserver().addOnPreDrawListener(new ViewPreDrawListener(view));
		}
	}

	/**
	 * Only the first three statKeys are used, in the same order as fragments: record, line, pin.
	 */
	final void setupFragments() {
		if (statsMap != null) {
			for (int i = 0; i < 3; i++) {
				Bundle args = new Bundle();
				args.putStringArray(statKeys[i], statsMap.get(statKeys[i]));
				// Only the first fragment, the record chart, also gets the userHit string.
				if (i == 0)
					args.putString("userHit", userHit);
				fragments.get(i).setArguments(args);
			}
		}

		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		// All three fragments share one container. The first is shown and the other two are
		// hidden, so switching pages only changes which one is visible.
		transaction.add(R.id.fragment, fragments.get(0)).show(fragments.get(0));
		transaction.add(R.id.fragment, fragments.get(1)).hide(fragments.get(1));
		transaction.add(R.id.fragment, fragments.get(2)).hide(fragments.get(2));
		transaction.commit();
	}

	private void initTitleBar() {
		((TextView) findViewById(R.id.common_title_text)).setText("战绩");
		Button leftButton = (Button) findViewById(R.id.left_button);
		leftButton.setBackgroundResource(R.drawable.ico_btn_back);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(new BackButtonListener(this));
	}

	private void initView() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		fragments = new ArrayList<Fragment>();
		LineChartFragment lineChartFragment = new LineChartFragment();
		RecordChartFragment recordChartFragment = new RecordChartFragment();
		PinChartFragment pinChartFragment = new PinChartFragment();
		// Insertion order fixes the indexes used by setupFragments: 0 record, 1 line, 2 pin.
		fragments.add(recordChartFragment);
		fragments.add(lineChartFragment);
		fragments.add(pinChartFragment);
		// One hint label per page. The array length must stay 3 to match
		// ChartPagerAdapter.getCount.
		String[] labels = { "<向左滑动切换统计数据", "<左右滑动切换统计数据", "向右滑动切换统计数据>" };
		pageViews = new TextView[labels.length];

		// The dialog is shown before the thread starts, so it is already up when the load
		// finishes.
		Thread thread = new Thread(new StatsLoadRunnable());
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("请稍后....");
		loadingDialog.show();
		thread.start();
		
		for (int i = 0; i < labels.length; i++) {
			TextView textView = new TextView(this);
			
			textView.setText(labels[i]);
			textView.setGravity(Gravity.CENTER);
			textView.setTextColor(Color.parseColor("#4c4c4c"));
			textView.setTextSize(20);
			pageViews[i] = textView;
		}

		
		// The adapter reads pageViews, so the labels must be built before it is attached.
		viewPager.setAdapter(new ChartPagerAdapter());
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new ScoringChartPageChangeListener(this));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_scoring_chart);
		initTitleBar();
		initView();
		addPreDrawListeners();
	}

	private class ChartPagerAdapter extends PagerAdapter {

		@Override
		public void destroyItem(View arg0,  int arg1, Object arg2) {
			ViewPager pViewPager = ((ViewPager) arg0);
			// The label view is removed from the pager by position.
			pViewPager.removeView(pageViews[arg1]);
		}

		
		@Override
		public int getCount() {
			return 3;
		}

		@Override
		public  Object instantiateItem(View arg0,  int arg1) {

			ViewPager pViewPager = ((ViewPager) arg0);
			// The label for the position is inserted at child index 0, and the same view is
			// returned as the page key.
			pViewPager.addView(pageViews[arg1], 0);
			return pageViews[arg1];

		}

		@Override
		public boolean isViewFromObject( View arg0,  Object arg1) {

			// Keys are the label views themselves, so an identity comparison is enough.
			return arg0 == (arg1);

		}
	}

	/**
	 * Runs off the main thread. It writes statsMap and userHit, then posts 10001 in both the
	 * success and failure cases.
	 */
	private class StatsLoadRunnable implements Runnable {

		@Override
		public void run() {

			UploadParamsProtocol state = new UploadParamsProtocol();
			state.execute();

			if (state.isSuccess()) {
				statsMap = state.getParams();
				userHit = state.getFileKey();
			} else {
				statsMap = null;
				userHit = null;
			}

			// Posted after both fields are assigned, so the handler sees either the loaded data or
			// nulls.
			handler.sendEmptyMessage(10001);
		}

	}

}
