/*
 * Main tab container built on the platform TabActivity. onCreate sets up analytics, a push tag, a
 * vote-notification receiver and an update check, then builds five tabs whose content is each an
 * activity intent, sized from the screen width against a 640-pixel design. The selected tab comes
 * first from the select_tabs intent extra and then, on each resume, from a one-shot TAB_HOST_INDEX
 * preference. handler shows a CustomDialog on message 0.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.util.widget.CustomDialog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TabActivity extends android.app.TabActivity {
	
	/**
	 * Only what 0 is handled, and it opens the dialog built in showDialog; other values are
	 * ignored.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					showDialog();
					break;
			}
		}
	};
	
	private void initUmeng(){
		com.umeng.a.a.b(true);
		com.umeng.b.b.a(false);
		com.umeng.b.b.a(this);
		com.umeng.b.b.a(new OnlineConfigListener(this));
	}
	
	private TabHost tabHost;

	/**
	 * With no intent or no extras the current tab is left as it is; with extras but no select_tabs
	 * key, the first tab is chosen.
	 */
	private void selectTabFromIntent(Intent intent) {
		if (intent == null)
			return;
		if (intent.getExtras() == null)
			return;
		int i = intent.getExtras().getInt("select_tabs", 0);
		this.tabHost.setCurrentTab(i);
	}

	private void setupTabs() {
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		List<TabInfo> tabs = new ArrayList<TabInfo>();
		tabs.add(new TabInfo(this, ReserveCourtActivity.class, R.drawable.btn_bottom_tab_golfcourse));//预订球场
		tabs.add(new TabInfo(this, DatingGameActivity.class, R.drawable.btn_bottom_tab_swarms));//约球
		tabs.add(new TabInfo(this, CoachIdentity.class, R.drawable.btn_bottom_tab_swarms));//教练预约
		tabs.add(new TabInfo(this, ScoringResultRecordActivity.class, R.drawable.btn_bottom_tab_scoring));//记分
		tabs.add(new TabInfo(this, MoreActivity.class, R.drawable.btn_bottom_tab_more));//更多

		int count = tabs.size();
		
		// Each tab spec is tagged with its activity's class name, and any tab whose class is null
		// is skipped.
		for (int i = 0; i < tabs.size(); i++) {
			TabInfo tab = tabs.get(i);
			Class<? extends Activity> clazz = tab.activityClass;
			if (clazz == null)
				continue;
			// 为每一个Tab按钮设置图标和内容
			TabHost.TabSpec tabSpec = this.tabHost.newTabSpec(clazz.getName());
			View v = getLayoutInflater().inflate(R.layout.tabbar_layout, null);
			ImageView mImageView = (ImageView) v.findViewById(R.id.mytableImageView);
			LinearLayout layout = (LinearLayout) v.findViewById(R.id.top_vote);
			TextView voteTextView = (TextView) v.findViewById(R.id.voteText);
			
			mImageView.setBackgroundResource(tab.iconResId);
			RelativeLayout.LayoutParams mlp = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
			
			// Sizes scale with width / 640. For a 1080-pixel-wide screen the factor is 1.6875,
			// which gives an icon 165 high and 205 wide, side margins of 4, and top and bottom
			// margins of 10 after truncation.
			mlp.height = (int) (metrics.widthPixels / 640.0f * 98.0f);
			mlp.width = (int) (metrics.widthPixels / 640.0f * 122.0f);
			mlp.setMargins(
					(int) (metrics.widthPixels / 640.0f * 2.5), 
					(int) (metrics.widthPixels / 640.0f * 6.5), 
					(int) (metrics.widthPixels / 640.0f * 2.5), 
					(int) (metrics.widthPixels / 640.0f * 6.5));
			
			tabSpec.setIndicator(v);
			Intent intent = new Intent();
			intent.setClass(this, clazz);
			tabSpec.setContent(intent);
			this.tabHost.addTab(tabSpec);
		}
		
		TabWidget tabWgt = this.tabHost.getTabWidget();
		int height = (int)((metrics.widthPixels / 640.0f) * 98);
		for (int i = 0; i < tabWgt.getChildCount(); i++) {
			Log.d("TabWidget", tabWgt.getChildAt(i).getLayoutParams().height + "");
			// Each tab indicator gets height * 5 / count. With the five tabs built here that
			// equals height; fewer tabs would each be made taller in the same ratio.
			tabWgt.getChildAt(i).getLayoutParams().height = height * 5 / count;
		}
		// The first tab's height is read back and used both as the bottom padding of the content
		// frame and as the bar height, so tab content ends above the tab bar.
		height = tabWgt.getChildAt(0).getLayoutParams().height;
		
		FrameLayout frame = (FrameLayout) findViewById(android.R.id.tabcontent);
		frame.setPadding(0, 0, 0, height);
		tabWgt.getLayoutParams().height = height;
	}

	private void startUpdateCheck() {
		new UpdateCheckThread(this).start();
	}

	final void showDialog() {
		CustomDialog dialog = new CustomDialog(this,
				new DialogClickListener(this));
		dialog.show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_host_activity);
		this.initUmeng();
		registerPush();
		IntentFilter filter = new IntentFilter();
		filter.addAction("GFAppDelegateShowVoteNotification");
		BroadcastReceiver receiver = new VoteNotificationReceiver(this);
		// The receiver is registered for the custom GFAppDelegateShowVoteNotification action.
		registerReceiver(receiver, filter);
		this.startUpdateCheck();
		// setup with the local activity manager must happen before any addTab, because every tab's
		// content is an activity intent. selectTabFromIntent runs last, once the tabs exist.
		this.tabHost = this.getTabHost();
		this.tabHost.setup(this.getLocalActivityManager());
		this.setupTabs();
		// 根据Intent选择要显示的Tab
		this.selectTabFromIntent(this.getIntent());
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences sp = GolfHousekeeper.defaultPrefs;
		int tab = sp.getInt("TAB_HOST_INDEX", -1);
		// Only an index inside the tab count is applied. It is then reset to -1 and committed, so
		// each stored request switches tabs once; out-of-range values stay stored.
		if (tab >= 0 && tab < tabHost.getTabWidget().getTabCount()) {
			tabHost.setCurrentTab(tab);
			Editor editor = GolfHousekeeper.defaultPrefs.edit();
			editor.putInt("TAB_HOST_INDEX", -1);
			editor.commit();
		}
	}
	
	/*
	 * 得到极光的Tag
	 */
	private String tag;
	private void registerPush() {
		// The single fixed tag is registered with JPushInterface.setTags, and the result goes to
		// pushListener.
		tag = "全局推送";
		if (TextUtils.isEmpty(tag)) {
			Toast.makeText(this, "tag is empty !!", Toast.LENGTH_SHORT).show();
		} else {
			Set<String> tags = new LinkedHashSet<String>();
			tags.add(tag);
			cn.jpush.android.api.JPushInterface.setTags(this.getApplicationContext(), tags, pushListener);
		}
	}
	
	/**
	 * This field is initialized with the instance, before onCreate runs registerPush, so the
	 * callback passed to setTags is already a PushTagCallback.
	 */
	private final cn.jpush.android.api.TagAliasCallback pushListener = new PushTagCallback(this);
}
