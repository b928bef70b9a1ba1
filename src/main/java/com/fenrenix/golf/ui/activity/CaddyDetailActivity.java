/*
 * Shows a caddy profile built from a Caddy passed in the "Caddy" intent extra, then enriches it
 * with CaddyInfo fetched on a worker thread. Name, site, city, collect count and gallery URLs come
 * straight from the Caddy object. The remote result is posted to handler15 as message 10007, and
 * bindCaddyInfo fills the reward and evaluation sections and reveals the scroll view. Collect and
 * uncollect requests also run on threads and post 10002 or 10008 on success; the gallery URLs are
 * posted as 1001. Dialogs are built for a masked-phone call prompt, a collect prompt on return and
 * a hole-in-one prize. Gallery auto-scroll follows onResume and onPause.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.Caddy;
import com.fenrenix.golf.entity.CaddyInfo;
import com.fenrenix.golf.entity.CaddyReward;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.CaddyDetailRequest2;
import com.fenrenix.golf.request.CaddyInfoRequest4;
import com.fenrenix.golf.request.CaddyStatusRequest;
import com.fenrenix.golf.ui.util.ReserveGalleryLayout;
import com.fenrenix.golf.ui.util.RoundAngleImageView;
import com.fenrenix.golf.user_defined.DButton;
import com.fenrenix.golf.user_defined.HorizontalListView;
import com.fenrenix.golf.user_defined.RoundedImageView;
import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;

public class CaddyDetailActivity extends BaseActivity {

	private Handler handler15;
	private RoundedImageView userIconView;
	private TextView userNameView;
	private TextView evaluateContentView, evaluateTimeView, evaluateMoreView;//评价-评论内容-全部
	private TextView evaluateNumView, rewardNumView, cityView, evaluateRateView;
	TextView collectNumView;
	private ImageView evaluateIconView;
	private ScrollView scrollView;
	TextView collectView;
	private LinearLayout collectLayout;
	private Drawable femaleIcon;
	private Drawable maleIcon;
	private TextView describeView;
	private TextView rewardView, evaluateView, orderView;
	private TextView nameView;
	private TextView siteView;
	private DButton leftButton;
	private ReserveGalleryLayout galleryLayout;
	private HorizontalListView rewardList;
	private View rewardContainer;
	private com.fenrenix.golf.util.ImageDisplayer imageLoader;
	private int counter;
	Caddy caddy;
	private TextView callView;


	private TextView cancelView;
	boolean needOrderDialog;

	Dialog orderDialog;

	private TextView orderNumView;
	String phone;
	private TextView dialogTitleView;
	CaddyInfo caddyInfo;

	Dialog holeInOneDialog;

	/**
	 * Every field the rest of the class tests is given a known start value here: no prompt
	 * pending, an empty CaddyInfo and no hole-in-one dialog yet.
	 */
	public CaddyDetailActivity() {
		counter = 0;
		needOrderDialog = false;
		caddyInfo = new CaddyInfo();
		holeInOneDialog = null;

		handler15 = new CaddyDetailHandler2(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_caddy_detail);
		// Loader shows the given placeholder drawable while reward icons load in the adapter.
		imageLoader = new com.fenrenix.golf.util.ImageDisplayer(this, R.drawable.bg_golfcaddy_loading);
		// Order matters: initActions binds collectNumView, which loadCaddy writes, and loadCaddy
		// sets caddy, which bindViews reads for name, site and city.
		initActions();
		loadCaddy();
		bindViews();
		addPreDrawListenersForIds();
	}

	private void loadCaddy() {
		// Any exception here, such as missing extras or a null img_url, is swallowed; in that case
		// neither the gallery message nor the load thread is sent.
		try {
			Bundle extras = getIntent().getExtras();
			caddy = (Caddy) extras.get("Caddy");
			collectNumView.setText("" + caddy.collect_num);
			String[] array;
			String img_url = caddy.img_url;
			// img_url holds one URL or a comma-separated list, e.g. "a.jpg,b.jpg" becomes two
			// gallery entries and "a.jpg" becomes a one-element array.
			if (img_url.contains(",")) {
				array = caddy.img_url.split(",");
			} else {
				array = new String[] { img_url };
			}

			Message msg = new Message();
			msg.what = 1001;
			msg.obj = array;
			handler15.sendMessage(msg);

			Thread thread = new CaddyDetailLoadThread(caddy._id);
			startThreadDialog(R.string.common_waiting_please, thread);
			thread.start();
		} catch (Exception e) {
		}
	}

	class CaddyDetailLoadThread extends Thread {

		private String caddyId;

		public CaddyDetailLoadThread(String uid) {
			super();
			caddyId = uid;
		}

		@Override
		public void run() {
			// The message is obtained up front but sent only on success, so a failed fetch posts
			// nothing and the details are never bound.
			Message msg = handler15.obtainMessage(10007);
			CaddyDetailRequest2 request = new CaddyDetailRequest2(caddyId);
			request.execute();

			if (request.isSuccess()) {
				msg.obj = request.getCaddyInfo();
				handler15.sendMessage(msg);
			}

		}
	}

	/**
	 * is_collect 1 shows the collected icon and any other value shows the uncollected one. The
	 * reward count is compared as text, so only exactly "0" shows the empty-reward placeholder.
	 * Otherwise the reward list gets an adapter and the label reads "已有N人打赏过TA". An evaluation
	 * count of 0 likewise swaps the evaluation block for its placeholder. Otherwise the count, the
	 * good-review percentage and the latest evaluation's icon, nick, content and formatted time
	 * are shown.
	 */
	void bindCaddyInfo(final CaddyInfo caddyInfo) {
		if (caddy.is_collect == 1) {
			collectView.setBackgroundResource(R.drawable.caddy_collect);
		} else {
			collectView.setBackgroundResource(R.drawable.caddy_uncollect);
		}
		// 最新大众打赏信息
		if (caddyInfo.getReward().equals("0")) {
			findViewById(R.id.caddy_reward_details_relativelayout).setVisibility(View.GONE);
			findViewById(R.id.alert_reward_relativelayout).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.caddy_reward_details_relativelayout).setVisibility(View.VISIBLE);
			findViewById(R.id.alert_reward_relativelayout).setVisibility(View.GONE);
			RewardAdapter adapter = new RewardAdapter(caddyInfo.getCaddyRewards());
			rewardList.setAdapter(adapter);
			rewardNumView.setText("已有" + caddyInfo.getReward() + "人打赏过TA");
		}

		if (caddyInfo.getEvaluateNum() == 0) {
			findViewById(R.id.rl_evaluate).setVisibility(View.GONE);
			findViewById(R.id.alert_evaluate_relativelayout).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.alert_evaluate_relativelayout).setVisibility(View.GONE);
			findViewById(R.id.rl_evaluate).setVisibility(View.VISIBLE);
			evaluateNumView.setText("评价（" + caddyInfo.getEvaluateNum() + "）");
			evaluateRateView.setText(caddyInfo.getHplv() + "%好评");
			// 评论
			ImageLoader.load(caddyInfo.getCaddyEvaluation().getIcon(), null, userIconView, CaddyDetailActivity.this, null);
			userNameView.setText(caddyInfo.getCaddyEvaluation().getNick());
			evaluateContentView.setText(caddyInfo.getCaddyEvaluation().getContent());
			evaluateTimeView.setText(DateUtils.formatTime(caddyInfo.getCaddyEvaluation().getTime()));
		}
		// gender 0 gets the female icon and every other value the male one; these drawables need
		// the bounds set in bindViews to be drawn.
		if (this.caddy.gender == 0) {
			nameView.setCompoundDrawables(null, null, femaleIcon, null);
		} else {
			nameView.setCompoundDrawables(null, null, maleIcon, null);
		}
		nameView.setCompoundDrawablePadding(20);
		// An empty label becomes "无自述", and commas become two spaces, e.g. "a,b" is shown as "a
		// b".
		describeView.setText(this.caddy.caddyLabel.isEmpty() ? "无自述" : this.caddy.caddyLabel.contains(",") ? this.caddy.caddyLabel.replace(",", "  ") : this.caddy.caddyLabel);
		scrollView.setVisibility(View.VISIBLE);
	}

	private void bindViews() {
		scrollView = (ScrollView) findViewById(R.id.caddy_scrollview);
		galleryLayout = (ReserveGalleryLayout) findViewById(R.id.reserveGalleryLayout);
		evaluateView = (TextView) findViewById(R.id.evaluate);
		rewardView = (TextView) findViewById(R.id.reward);
		orderView = (TextView) findViewById(R.id.order);
		nameView = (TextView) findViewById(R.id.caddy_name);
		describeView = (TextView) findViewById(R.id.caddy_describe);
		nameView.setText(this.caddy.name);
		siteView = (TextView) findViewById(R.id.caddy_site);
		siteView.setText(this.caddy.siteName);
		cityView = (TextView) findViewById(R.id.caddy_city);
		cityView.setText(this.caddy.city);

		rewardContainer = findViewById(R.id.view_reward);
		rewardNumView = (TextView) findViewById(R.id.reward_num);
		rewardList = (HorizontalListView) findViewById(R.id.reward_list);

		evaluateNumView = (TextView) findViewById(R.id.evaluate_num);
		evaluateIconView = (ImageView) findViewById(R.id.evaluate_icon);
		evaluateRateView = (TextView) findViewById(R.id.evaluate_rate);
		userIconView = (RoundedImageView) findViewById(R.id.user_icon);
		userNameView = (TextView) findViewById(R.id.user_name);
		evaluateContentView = (TextView) findViewById(R.id.evaluate_context);
		evaluateTimeView = (TextView) findViewById(R.id.evaluate_time);
		evaluateMoreView = (TextView) findViewById(R.id.evaluate_more);

		evaluateView = (TextView) findViewById(R.id.evaluate);
		rewardView = (TextView) findViewById(R.id.reward);
		orderView = (TextView) findViewById(R.id.order);

		// setCompoundDrawables draws with the drawable's current bounds, so each icon is sized to
		// its minimum width and height here before use.
		femaleIcon = getResources().getDrawable(R.drawable.caddy_female);
		maleIcon = getResources().getDrawable(R.drawable.caddy_male);
		femaleIcon.setBounds(0, 0, femaleIcon.getMinimumWidth(), femaleIcon.getMinimumHeight());
		maleIcon.setBounds(0, 0, maleIcon.getMinimumWidth(), maleIcon.getMinimumHeight());
		rewardContainer.setOnClickListener(new CaddyDetailRewardViewClickListener(this));
		evaluateMoreView.setOnClickListener(new CaddyDetailEvaluateClickListener(this));
		evaluateView.setOnClickListener(new CaddyDetailCommentClickListener(this));
		rewardView.setOnClickListener(new CaddyDetailRewardListener(this));
		orderView.setOnClickListener(new CaddyDetailSelectListener(this));
	}

	private void initActions() {
		leftButton = (DButton) findViewById(R.id.left_button);
		leftButton.setOnClickListener(new CaddyDetailCloseListener(this));
		collectNumView = (TextView) findViewById(R.id.collectNum);
		collectView = (TextView) findViewById(R.id.caddy_collect);
		collectLayout = (LinearLayout) findViewById(R.id.ll_collect);
		collectLayout.setOnClickListener(new CaddyDetailCollectClickListener(this));
		TextView shareButton = (TextView) findViewById(R.id.share_button);
		shareButton.setOnClickListener(new CaddyDetailShareClickListener(this));
		
	}

	/**
	 * Hands the URL array to the gallery layout, which must already be bound by bindViews.
	 */
	void showGallery(String[] array) {
		galleryLayout.setupImageGallery(array, this);
	}

	private void addPreDrawListenersForIds() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout, R.id.left_button });
	}

	/**
	 * Sends the status request for this caddy and posts 10002 only on success; a failure posts
	 * nothing.
	 */
	class CollectCaddyThread extends Thread {
		@Override
		public void run() {
			BaseRequest request = new CaddyStatusRequest(caddy._id);
			request.execute();
			if (request.isSuccess()) {
				handler15.sendEmptyMessage(10002);
			}
		}
	}

	/**
	 * Same pattern as the collect thread with a different request; success posts 10008 and failure
	 * posts nothing.
	 */
	class CancelCollectCaddyThread extends Thread {
		@Override
		public void run() {
			BaseRequest request = new CaddyInfoRequest4(caddy._id);
			request.execute();
			if (request.isSuccess()) {
				handler15.sendEmptyMessage(10008);
			}
		}
	}

	/**
	 * Builds the dialog from the same layout as the call prompt but relabels it as a collect
	 * prompt; it does not show it, so the caller must call show.
	 */
	private void showOrderDialog() {
		orderDialog = new Dialog(CaddyDetailActivity.this);
		orderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		orderDialog.setContentView(R.layout.dialog_order);
		dialogTitleView = (TextView) orderDialog.findViewById(R.id.dialog_title);
		orderNumView = (TextView) orderDialog.findViewById(R.id.order_num);
		callView = (TextView) orderDialog.findViewById(R.id.call);
		cancelView = (TextView) orderDialog.findViewById(R.id.cancel);
		dialogTitleView.setText("预约成功了吗？");
		callView.setText("收藏");
		orderNumView.setText("收藏一下吧");
		callView.setOnClickListener(new CaddyDetailCallDismissListener(this));
		cancelView.setOnClickListener(new CaddyDetailCancelDismissListener(this));
	}

	/**
	 * Builds the dialog without showing it. An 11-character phone is masked, e.g. "13812345678"
	 * becomes "138-****-5678". A blank or other-length number shows a "号码不正确" toast instead and
	 * dismisses the dialog only if it is already showing. The click listeners are attached in both
	 * cases.
	 */
	final void showCallDialog() {
		orderDialog = new Dialog(CaddyDetailActivity.this);
		orderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		orderDialog.setContentView(R.layout.dialog_order);
		dialogTitleView = (TextView) orderDialog.findViewById(R.id.dialog_title);
		orderNumView = (TextView) orderDialog.findViewById(R.id.order_num);
		callView = (TextView) orderDialog.findViewById(R.id.call);
		cancelView = (TextView) orderDialog.findViewById(R.id.cancel);
		dialogTitleView.setText("是否拨打电话");
		callView.setText("拨打");
		phone = caddy.phone;
		if (!StringUtils.isBlank(phone) && phone.length() == 11) {
			orderNumView.setText(phone.substring(0, 3) + "-****-" + phone.substring(7, 11));
		} else {
			Toast.makeText(getApplicationContext(), "号码不正确", Toast.LENGTH_SHORT).show();
			if (orderDialog.isShowing()) {
				orderDialog.dismiss();
			}
		}
		callView.setOnClickListener(new CaddyDetailCallClickListener(this));
		cancelView.setOnClickListener(new CaddyDetailDismissListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Auto-scroll runs only while the activity is in the foreground: stopped here and
		// restarted in onResume.
		galleryLayout.stopAutoScroll();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// On return to this screen, the collect prompt is shown only when needOrderDialog is set
		// and is_collect equals 2.
		if (needOrderDialog && caddy.is_collect == 2) {
			showOrderDialog();
			orderDialog.show();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		galleryLayout.startAutoScroll();
	}

	/**
	 * Adapter for the horizontal list of reward-giver icons. getItem returns null and getItemId
	 * returns 0, so only getCount and getView carry data.
	 */
	class RewardAdapter extends BaseAdapter {

		private ArrayList<CaddyReward> rewards;

		public RewardAdapter(ArrayList<CaddyReward> rewards) {
			this.rewards = rewards;
		}

		@Override
		public int getCount() {
			// A null reward list is treated as empty, so the horizontal list shows no items.
			return rewards == null ? 0 : rewards.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call and convertView is not reused; each row's icon
			// is loaded from the reward at that position.
			View view = LayoutInflater.from(CaddyDetailActivity.this).inflate(R.layout.reward_icon_item, null);
			RoundAngleImageView icon = (RoundAngleImageView) view.findViewById(R.id.reward_icon);
			imageLoader.display(icon, rewards.get(position).getIcon(), true);
			return view;
		}

	}

	private void showHoleInOneDialog() {
		holeInOneDialog = new Dialog(this);
		holeInOneDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		holeInOneDialog.setContentView(R.layout.surprise_holeinone_dialog);
		TextView holeinoneSure = (TextView) holeInOneDialog.findViewById(R.id.surprise_sure);
		TextView holeinonePrize = (TextView) holeInOneDialog.findViewById(R.id.surprise_qukankan);
		TextView holeinoneIknow = (TextView) holeInOneDialog.findViewById(R.id.surprise_iknow);
		holeinoneSure.setVisibility(View.GONE);
		holeinonePrize.setVisibility(View.VISIBLE);
		holeinoneIknow.setVisibility(View.VISIBLE);
		holeInOneDialog.getWindow().setBackgroundDrawableResource(R.drawable.daijinquan);
		holeinonePrize.setOnClickListener(new CaddyDetailVoucherClickListener(this));
		holeinoneIknow.setOnClickListener(new CaddyDetailHoleInOneDismissListener(this));
		holeInOneDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 10009 together with result code 200 opens the prize dialog; every
		// other result is ignored.
		if (requestCode == 10009 && resultCode == 200) {
			showHoleInOneDialog();
		}
	}

}
