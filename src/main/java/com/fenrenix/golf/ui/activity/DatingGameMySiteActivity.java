/*
 * Shows a game's details. onCreate sets the layout, title bar and menu bar, and every onResume
 * starts a new load. The handler is built in the constructor, so it exists before onCreate and
 * before any load thread starts.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;

import com.fenrenix.golf.R;

/**
 * 球局详情
 * 
 */
public class DatingGameMySiteActivity extends BaseActivity {

	final static String TAG = DatingGameMySiteActivity.class.getSimpleName();
	SiteListAdapter siteAdapter;
	Handler handler;

	/**
	 * 构造函数 -- 初始化变量
	 */
	public DatingGameMySiteActivity() {
		handler = new DataResultHandler(this);
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		setTitle("球局详情");
		setLeftButtonText("返回", new SiteBackListener(this));
	}

	/**
	 * 初始化菜单栏
	 */
	private void initMenuBar() {
		int[] clickMenuIds = { R.id.menu_fakegolf, R.id.menu_datinggame, R.id.menu_recruitcoach_bottom,
				R.id.menu, R.id.menu_course };
		addPreDrawListeners(clickMenuIds);
	}

	/**
	 * 加载数据
	 */
	private void loadData() {
		// A new thread is created on each call and passed to showLoadingDialog before start.
		// Because onResume calls this, returning to the page reloads the data.
		SiteDataLoadThread siteThread = new SiteDataLoadThread(this);
		showLoadingDialog(R.string.loading_tip, siteThread);
		siteThread.start();
	}

	/**
	 * 初始化数据
	 * 
	 * @param savedInstanceState
	 *            Bundle
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mainpage_availablegolf_visite_mysite);
		initTitleBar();
		initMenuBar();
	}

	/**
	 * 页面切换时的回调方法
	 */
	@Override
	protected void onResume() {
		super.onResume();
		loadData();
	}

}
