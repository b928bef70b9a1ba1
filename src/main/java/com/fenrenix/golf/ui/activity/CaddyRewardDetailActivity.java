/*
 * Lists the tips received by the user whose id arrives in the userId extra, in an XListView with
 * pull-to-refresh turned off. The first load and each load-more both run RewardListThread behind a
 * wait dialog. The thread requests page pageNo and, on success, replaces rewardList with the
 * returned page and posts it as message 1000 to handler18. pageNo starts at 1 and this class never
 * changes it.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CaddyReward;
import com.fenrenix.golf.request.CaddyRewardListRequest;
import com.fenrenix.golf.util.widget.XListView;
import com.fenrenix.golf.adapter.CaddyRewardAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的赞赏-打赏详情
 */
@SuppressWarnings("unchecked")
public class CaddyRewardDetailActivity extends BaseActivity implements XListView.IXListViewListener {

	// 当前页码
	int pageNo = 1;

	// 显示内容
	XListView rewardListView;
	// 数据适配器
	CaddyRewardAdapter rewardAdapter;
	// 数据
	List<CaddyReward> rewardList = new ArrayList<CaddyReward>();
	List<CaddyReward> moreRewardList = new ArrayList<CaddyReward>();

	// 无消息显示
	ImageView noRewardView;

	private String userId;

	/**
	 * Does nothing; bindViews turns pull-to-refresh off.
	 */
	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		// Uses the same thread type and wait dialog as the first load.
		Thread thread = new RewardListThread();
		startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}

	private Handler handler18 = new CaddyRewardDetailHandler(this);

	private class RewardListThread extends Thread {

		@Override
		public void run() {

			Message message = handler18.obtainMessage(1000);
			CaddyRewardListRequest pr = new CaddyRewardListRequest(pageNo, userId);
			pr.execute();
			if (pr.isSuccess()) {
				// Each successful page replaces rewardList rather than adding to it, and the
				// assignment happens on the worker thread.
				message.obj = rewardList = pr.getRewards();
				handler18.sendMessage(message);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void bindTitleViews() {
		this.addPreDrawListeners(new int[] { R.id.common_title_relativeLayout, R.id.common_title_linearLayout,
				R.id.left_button, R.id.right_button, R.id.right_little_button });
	}

	/** 请求第一页消息列表 */
	private void loadRewardList() {
		// 传过来的userId
		userId = this.getIntent().getStringExtra("userId");

		// userId is read first because the thread passes it to the request.
		Thread thread = new RewardListThread();
		startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_caddy_reward_detail);
		// Starts the request before bindViews has found the list view.
		loadRewardList();
		setupTitleBar();
		bindViews();
		bindTitleViews();
	}

	@SuppressWarnings("unchecked")
	private void setupTitleBar() {
		setTitleText("打赏详情");
		setLeftButtonText("返回", new CaddyRewardDetailFinishClickListener(this));
	}

	@SuppressWarnings("unchecked")
	private void bindViews() {

		rewardListView = (XListView) findViewById(R.id.caddy_reward_lv);
		noRewardView = (ImageView) findViewById(R.id.noReward);

		rewardListView.setPullRefreshEnable(false);
		rewardListView.setXListViewListener(this);

		rewardListView.setOnItemClickListener(new RewardItemClickListener(this));

	}

}
