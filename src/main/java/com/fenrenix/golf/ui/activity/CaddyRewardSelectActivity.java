/*
 * Entry screen for face-to-face tipping with two choices: the collect layout and the pay layout
 * each get a listener that receives this activity. CollectTypeThread runs an auth-only request
 * and, on success, posts the returned data as message 10008 to mHandler. onCreate only sets up the
 * views and does not start the thread.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import com.fenrenix.golf.R;
import com.fenrenix.golf.request.AuthOnlyRequest;

/**
 * 面对面赞赏
 */
public class CaddyRewardSelectActivity extends BaseActivity {
	String userId;

	/** 接收赞赏LinearLayout */
	private LinearLayout collectLayout;
	/** 为他人赞赏LinearLayout */
	private LinearLayout payLayout;

	/**
	 * Built with this activity so the handler can act on the screen.
	 */
	private Handler mHandler = new CaddyRewardSelectHandler(this);

	/** 后台请求线程,结果以10008消息发给handler */
	class CollectTypeThread extends Thread {

		@Override
		public void run() {
			AuthOnlyRequest aur = new AuthOnlyRequest();
			aur.execute();
			if (aur.isSuccess()) {
				// The message is obtained only after success, so a failed request posts nothing.
				Message message = mHandler.obtainMessage(10008);
				message.obj = aur.getData();
				mHandler.sendMessage(message);
			}
		}
	}

	private void initView() {
		collectLayout = (LinearLayout) findViewById(R.id.reward_collect);
		payLayout = (LinearLayout) findViewById(R.id.reward_pay);

		collectLayout.setOnClickListener(new CaddyRewardSelectWaitListener(this));
		payLayout.setOnClickListener(new CaddyRewardCaptureClickListener(this));

	}

	@SuppressWarnings("unchecked")
	private void bindTitleViews() {
		this.addPreDrawListeners(new int[] { R.id.common_title_relativeLayout, R.id.common_title_linearLayout,
				R.id.left_button, R.id.right_button, R.id.right_little_button });
	}

	@SuppressWarnings("unchecked")
	private void setupTitleBar() {
		setTitleText("面对面赞赏");
		setLeftButtonText("", new CaddyRewardFinishListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_caddy_rewardselect);
		setupTitleBar();
		initView();
		bindTitleViews();
	}

}
