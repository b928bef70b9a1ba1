/*
 * Shows one person's profile from a FriendsInfo passed in the launching Intent and offers actions
 * that depend on the relationship status: chat, follow, unfollow, remove, and a popup for
 * transferring money to them. onCreate reads the login token and the Intent extras, then
 * bindFriendInfo fills the views and attaches the button listeners. Each network action runs in an
 * inner Thread that executes one request and reports back through messageHandler with a numeric
 * what-code, so results reach the UI only through that handler. Screens started from here come
 * back through onActivityResult, which can pass a result up and finish this screen.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.entity.FriendsInfo;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.request.AddAttentionRequest;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.BillDetailRequest;
import com.fenrenix.golf.request.BillRequest;
import com.fenrenix.golf.request.CaddyTipRequest;
import com.fenrenix.golf.request.CancelAttentionProtocol;
import com.fenrenix.golf.request.DeleteFriendProtocol;
import com.fenrenix.golf.request.HoleMessageRequest;
import com.fenrenix.golf.request.TipMessageRequest;
import com.fenrenix.golf.user_defined.ImageWithTextView;
import com.fenrenix.golf.util.StringUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.net.URLEncoder;

/**
 * 好友详细信息
 * 
 */
public class CircuseeFriendDetailActivity extends BaseActivity {
	/**
	 * These views are looked up in initView; bindFriendInfo and the listeners use them without
	 * null checks, so initView must run before either.
	 */
	private LinearLayout friendShowLayout, detailRoot;
	private TextView rienddetailBottomLine1, frienddetailRelationship,
			frienddetailNickname, favoriteofit, fansofit, frienddetailRemark,
			frienddetailRemarkName, nickNameValue, chatReply;
	private ImageView rienddetailBottomLine2, frienddetailIv, frienddetailSex;
	private Button rienddetailButton, cancelAttentionButton;
	/**
	 * The profile being shown, taken from the "friend" extra in onCreate; the worker threads and
	 * click listeners read its userId and status.
	 */
	FriendsInfo friend;
	/**
	 * At the end of bindFriendInfo, from is compared with "friends" and "fans" to override the
	 * second button set by the status switch.
	 */
	private String isRong, from;
	private ScrollView sContent;
	private RelativeLayout transferLayout;
	Dialog relayDialog;

	/* 消息码 */
	private final int msgCode1001 = 1001;
	private final int msgCode1002 = 1002;
	private final int msgCode1003 = 1003;
	/** 取消关注成功 */
	private final int msgCode1004 = 1004;
	/** 取消关注失败 */
	private final int msgCode1005 = 1005;
	/** 加关注成功 */
	private final int msgCode1006 = 1006;
	/** 加关注失败 */
	private final int msgCode1007 = 1007;
	/** 删除好友成功 */
	private final int msgCode1008 = 1008;
	/** 删除好友失败 */
	private final int msgCode1009 = 1009;
	/**
	 * Same value as the literal 1010 that SendRemarkThread passes to obtainMessage.
	 */
	private final int msgCode1010 = 1010;
	private RelativeLayout leaveMessageLayout;
	TextView leaveMessageText;
	MemberInfo member;
	/**
	 * Login token read from the default preferences in onCreate; showTransferPopup looks up the
	 * member with it and fills the balance label only when a member is found.
	 */
	String memberAuth;
	IWXAPI wxApi;
	/* 转账popuwindow */
	PopupWindow transferPopup;
	EditText rewardEdit;
	private TextView rewardTextView;
	private TextView rewardHintView;
	ImageWithTextView balancePayView;
	ImageWithTextView wechatPayView;
	ImageWithTextView unionPayView;
	ImageWithTextView alipayView;

	/* 转账的支付方式 */
	int selectedPayType = 4;
	String tradeNumber;// 交易流水号

	/**
	 * 处理后台线程返回结果的Handler
	 */
	Handler messageHandler = new CircuseeFriendDetailHandler(this);

	/**
	 * Static entry point that lets code holding an activity reference reach the private order
	 * builder.
	 */
	static String buildAlipayOrderInfo(CircuseeFriendDetailActivity activity,
			String orderNo, double orderAmount) {
		return activity.buildAlipayOrder(orderNo, orderAmount);
	}

	/**
	 * Builds key="value" pairs joined by &, with both URLs passed through URLEncoder. The amount
	 * is appended as a double, so 12.5 gives total_fee="12.5" and the subject 转账金额:12.5元.
	 */
	private String buildAlipayOrder(String orderNo, double orderAmount) {
		String orderInfo = "partner=" + "\"" + "YOUR_ALIPAY_PARTNER_ID" + "\""; // 合作ID
		orderInfo += "&out_trade_no=\"" + orderNo + "\""; // 订单号
		orderInfo += "&subject=\"" + "转账金额:" + orderAmount + "元" + "\""; // 商品标题
		orderInfo += "&body=\"" + "内容" + "\""; // 商品描述
		orderInfo += "&total_fee=\"" + orderAmount + "\""; // 商品价格
		// 服务器异步通知页面路径
		orderInfo += "&notify_url=\""
				+ URLEncoder
						.encode("http://pay.example/insurancePay/taobao_notify")
				+ "\"";

		orderInfo += "&service=\"mobile.securitypay.pay\""; // 服务接口名称,
		// 固定值
		orderInfo += "&_input_charset=\"UTF-8\""; // 参数编码, 固定值
		// 同步返回地址
		orderInfo += "&return_url=\"" + URLEncoder.encode("http://m.alipay.com")
				+ "\"";

		orderInfo += "&payment_type=\"1\""; // 支付类型, 固定值
		orderInfo += "&seller_id=\"" + "seller@shop.example" + "\""; // 卖家的支付宝账号

		orderInfo += "&it_b_pay=\"" + "8h" + "\""; // 未付款交易的超时时间

		return new String(orderInfo);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Request 111 with result 1112 returns an edited remark. It is shown, then passed to this
		// screen's caller with result code 521, and this screen closes. data is read directly, so
		// this path expects the child to return an Intent.
		if (requestCode == 111) {
			if (resultCode == 1112) {

				String remarkString = data.getStringExtra("remark");

				frienddetailRemarkName.setText(remarkString);
				frienddetailRemark.setVisibility(View.VISIBLE);

				Intent i = new Intent();

				i.putExtra("remark", frienddetailRemarkName.getText()
						.toString());

				setResult(521, i);

				finish();
			}
		}

		// 1234 is the request code ActionClickListener uses to open CircuseeAddAttentionActivity
		// for status 4 or 5. On RESULT_OK this screen closes with RESULT_OK and an empty Intent.
		if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {

			Intent i = new Intent();

			setResult(Activity.RESULT_OK, i);

			finish();
		}
	}

	/**
	 * Runs a BillDetailRequest for userId off the UI thread and posts the bill details as what
	 * 10005. When the request fails, nothing is posted.
	 */
	class LoadFansThread extends Thread {

		private String userId;

		public LoadFansThread(String userId) {
			this.userId = userId;
		}

		@Override
		public void run() {
			// The message is taken from the handler's pool before the request runs, but it is sent
			// only on success.
			Message msg = messageHandler.obtainMessage(10005);
			BillDetailRequest request = new BillDetailRequest(userId);
			request.execute();

			if (request.isSuccess()) {
				msg.obj = request.getBillDetails();
				messageHandler.sendMessage(msg);
			}
		}
	}

	/**
	 * Runs a BillRequest for userId and posts its billInfo as what 10006, only on success.
	 */
	class LoadRelationThread extends Thread {

		private String userId;

		public LoadRelationThread(String userId) {
			this.userId = userId;
		}

		@Override
		public void run() {
			Message msg = messageHandler.obtainMessage(10006);
			BillRequest request = new BillRequest(userId);
			request.execute();

			if (request.isSuccess()) {
				msg.obj = request.billInfo;
				messageHandler.sendMessage(msg);
			}
		}
	}

	/* 单聊的线程 */
	class SendRemarkThread extends Thread {
		/**
		 * Sends text to targetUserId through a HoleMessageRequest and posts the result as what
		 * 1010 (msgCode1010), only on success.
		 */
		private String targetUserId;
		private String text;

		public SendRemarkThread(String targerUserId, String remark) {
			this.targetUserId = targerUserId;
			this.text = remark;
		}

		@Override
		public void run() {
			Message msg = messageHandler.obtainMessage(1010);
			HoleMessageRequest request = new HoleMessageRequest(targetUserId,
					text);
			request.execute();
			if (request.isSuccess()) {
				msg.obj = request.getResult();
				messageHandler.sendMessage(msg);
			}
		}
	}

	/* 支付的线程 */
	class PayOrderThread extends Thread {
		/**
		 * Runs a TipMessageRequest with the order number, type and reward, plus the fixed
		 * arguments 2 and an empty string, and posts the reply text as what 10003 on success.
		 */
		private String orderNumber;
		private int type;
		private double reward;
		private int errorType;

		public PayOrderThread(String orderNumber, int type, double reward,
				int errorType) {
			this.orderNumber = orderNumber;
			this.type = type;
			this.reward = reward;
			this.errorType = errorType;
		}

		@Override
		public void run() {
			Message msg = messageHandler.obtainMessage(10003);
			TipMessageRequest request = new TipMessageRequest(orderNumber,
					type, reward, 2, "");
			request.execute();

			if (request.isSuccess()) {
				msg.obj = request.getReplyText();
				messageHandler.sendMessage(msg);
			}
		}
	}

	/* 转账的线程 */
	class TransferThread extends Thread {
		private String orderNumber;
		private int payType;
		private double reward;

		/**
		 * reward is a boxed Double that is unboxed into the primitive field, so passing null
		 * throws NullPointerException here.
		 */
		public TransferThread(String orderNumber, int payType, Double reward) {
			this.orderNumber = orderNumber;
			this.payType = payType;
			this.reward = reward;

		}

		@Override
		public void run() {
			// Runs a CaddyTipRequest with the fixed argument 2. On success it posts an empty what
			// 10004 that carries no payload.
			BaseRequest request = new CaddyTipRequest(this.orderNumber,
					this.payType, this.reward, 2);
			request.execute();

			if (request.isSuccess()) {
				messageHandler.sendEmptyMessage(10004);
			}
		}

	}

	/* 移除好友的线程 */
	class FansLoadThread extends Thread {
		/**
		 * Removes the friend through DeleteFriendProtocol. It posts 1008 with the protocol result
		 * on success and an empty 1009 otherwise, so exactly one message is always posted.
		 */
		@Override
		public void run() {
			super.run();

			DeleteFriendProtocol protocol = new DeleteFriendProtocol(
					friend.userId);
			protocol.execute();

			if (protocol.isSuccess()) {
				Message msg = messageHandler.obtainMessage(msgCode1008);

				msg.obj = protocol.getResult();

				messageHandler.sendMessage(msg);
			} else
				messageHandler.sendEmptyMessage(msgCode1009);
		}
	}

	/* 加关注的线程 */
	class AttentionThread extends Thread {
		/**
		 * Follows friend.userId through AddAttentionRequest and posts 1006 with the request
		 * status, or an empty 1007 on failure.
		 */
		@Override
		public void run() {
			super.run();

			AddAttentionRequest request = new AddAttentionRequest(friend.userId);
			request.execute();

			if (request.isSuccess()) {
				Message msg = messageHandler.obtainMessage(msgCode1006);

				msg.obj = request.getStatus();

				messageHandler.sendMessage(msg);
			} else
				messageHandler.sendEmptyMessage(msgCode1007);
		}
	}

	/* 取消关注 */
	class FriendDetailLoadThread extends Thread {
		/**
		 * Cancels following friend.userId through CancelAttentionProtocol and posts 1004 with the
		 * result, or an empty 1005 on failure.
		 */
		@Override
		public void run() {
			super.run();

			CancelAttentionProtocol protocol = new CancelAttentionProtocol(
					friend.userId);
			protocol.execute();

			if (protocol.isSuccess()) {
				Message msg = messageHandler.obtainMessage(msgCode1004);

				msg.obj = protocol.getResult();

				messageHandler.sendMessage(msg);
			} else
				messageHandler.sendEmptyMessage(msgCode1005);
		}
	}

	private TextView frienddetailtxtSignatureValue;

	private TextView frienddetailtxtChadian2Value;

	/**
	 * Must run after setContentView, because each lookup searches the activity_frienddetail
	 * layout. Only the chat reply view gets a listener here; the other buttons are wired in
	 * bindFriendInfo.
	 */
	private void initView() {

		detailRoot = (LinearLayout) findViewById(R.id.frienddetail_all);

		friendShowLayout = (LinearLayout) findViewById(R.id.frienddetail_friendshow_ll);
		transferLayout = (RelativeLayout) findViewById(R.id.transfer_relativelayout);

		rienddetailBottomLine1 = (TextView) findViewById(R.id.rienddetail_bottom_line1);
		rienddetailBottomLine2 = (ImageView) findViewById(R.id.rienddetail_bottom_line2);
		frienddetailRelationship = (TextView) findViewById(R.id.frienddetail_relationship);
		rienddetailButton = (Button) findViewById(R.id.rienddetail_button);

		frienddetailNickname = (TextView) findViewById(R.id.frienddetail_nickname);
		nickNameValue = (TextView) findViewById(R.id.frienddetail_nickname_value);
		frienddetailRemarkName = (TextView) findViewById(R.id.frienddetail_remarkname);

		favoriteofit = (TextView) findViewById(R.id.frienddetail_favoriteofit);
		fansofit = (TextView) findViewById(R.id.frienddetail_fansofit);
		frienddetailIv = (ImageView) findViewById(R.id.frienddetail_iv);
		frienddetailSex = (ImageView) findViewById(R.id.frienddetail_sex);
		frienddetailtxtSignatureValue = (TextView) findViewById(R.id.frienddetail_Signature);
		frienddetailtxtChadian2Value = (TextView) findViewById(R.id.frienddetail_chadian2_value);

		chatReply = (TextView) findViewById(R.id.chat_reply);

		cancelAttentionButton = (Button) findViewById(R.id.cancel_attention_button);

		/** 留言 */
		leaveMessageLayout = (RelativeLayout) findViewById(R.id.circusee_add_attention_liuyan_relativelayout);
		leaveMessageText = (TextView) findViewById(R.id.circusee_add_attention_liuyan_text);

		sContent = (ScrollView) findViewById(R.id.sc_content);

		frienddetailRemark = (TextView) findViewById(R.id.frienddetail_remark);

		// 聊天
		chatReply.setOnClickListener(new CircuseeFriendDetailShareListener(
				this));
	}

	/**
	 * Hands the title bar's view ids to addPreDrawListeners from BaseActivity. onCreate calls this
	 * after setupTitleBar has configured those same views.
	 */
	private void hideTitleBarViews() {
		int[] viewIds = { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button };
		addPreDrawListeners(viewIds);
	}

	/**
	 * 该界面标题相关的设置
	 */
	private void setupTitleBar() {
		setTitleText("详细资料");
		setLeftButtonText("返回", new FriendDetailCloseClickListener(this));
		setRightButtonBackground(R.drawable.btn_topbar_more,
				new CircuseeFriendSettingListener(this));
	}

	/**
	 * 取消关注
	 */
	private void cancelAttention() {
		// startThreadDialog receives the thread before it is started; the outcome arrives later at
		// messageHandler as 1004 or 1005.
		FriendDetailLoadThread thread = new FriendDetailLoadThread();
		startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}

	/**
	 * 移除好友
	 */
	private void removeFriend() {
		// Same pattern as cancelAttention, with the result arriving as 1008 or 1009.
		FansLoadThread thread = new FansLoadThread();
		startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}

	/**
	 * 关注
	 */
	private void attentionFriend() {
		// Same pattern again, with the result arriving as 1006 or 1007.
		AttentionThread thread = new AttentionThread();
		startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}

	/**
	 * 绑定好友信息
	 */
	final void bindFriendInfo() {

		int status = friend.status;

		if (status == 2) {

			friendShowLayout.setVisibility(View.VISIBLE);
			rienddetailBottomLine1.setVisibility(View.VISIBLE);
			rienddetailBottomLine2.setVisibility(View.VISIBLE);
			// The transfer row is made visible only for friends. The else branch does not touch
			// it, so for other statuses it keeps whatever visibility the layout gives it.
			transferLayout.setVisibility(View.VISIBLE);
		} else {

			// 如果不是好友，隐藏
			friendShowLayout.setVisibility(View.GONE);
			rienddetailBottomLine1.setVisibility(View.GONE);
			rienddetailBottomLine2.setVisibility(View.GONE);
		}

		detailRoot.setVisibility(View.VISIBLE);

		// Listeners are attached for every status. ActionClickListener reads friend.status again
		// at click time rather than storing it now.
		rienddetailButton.setOnClickListener(new ActionClickListener());

		cancelAttentionButton
				.setOnClickListener(new DeleteOrAttentionClickListener());

		transferLayout.setOnClickListener(new TransferClickListener());

		switch (status) {

		case 2:
			rienddetailButton
					.setBackgroundResource(R.drawable.item_addfriendfromcontact_lv_righttxt_add);
			rienddetailButton.setTextColor(Color.parseColor("#ffffff"));
			frienddetailRelationship.setText("好友");
			rienddetailButton.setText("发送消息");
			cancelAttentionButton.setText("删除好友");
			break;
		case 3:
			// 我关注的
			rienddetailButton
					.setBackgroundResource(R.drawable.item_addfriendfromcontact_lv_righttxt_yes);
			rienddetailButton.setTextColor(Color.parseColor("#8f8f8f"));
			frienddetailRelationship.setText("我关注的");
			// This second background and text color replace the pair set just above, so status 3
			// ends with the cancel drawable and white text.
			rienddetailButton
					.setBackgroundResource(R.drawable.item_addfriendfromcontact_lv_righttxt_cancle);
			rienddetailButton.setTextColor(Color.parseColor("#ffffff"));
			rienddetailButton.setText("取消关注");
			// Hidden here, but the from check near the end of this method can make it visible
			// again.
			cancelAttentionButton.setVisibility(View.GONE);
			break;
		case 4:
			// 关注我的
			rienddetailButton
					.setBackgroundResource(R.drawable.item_addfriendfromcontact_lv_righttxt_invite);
			rienddetailButton.setTextColor(Color.parseColor("#ffffff"));
			frienddetailRelationship.setText("关注我的");
			rienddetailButton.setText("加关注");
			cancelAttentionButton.setText("屏蔽");
			break;
		default:
			// 陌生人
			rienddetailButton
					.setBackgroundResource(R.drawable.item_addfriendfromcontact_lv_righttxt_invite);
			rienddetailButton.setTextColor(Color.parseColor("#ffffff"));
			frienddetailRelationship.setText("陌生人");
			rienddetailButton.setText("加关注");
			cancelAttentionButton.setVisibility(View.GONE);
			break;
		}

		// 添加留言
		if (!StringUtils.isBlank(friend.reply_info)) {
			leaveMessageLayout.setVisibility(View.VISIBLE);

			leaveMessageText.setText(Html.fromHtml(friend.reply_info.trim()));
		}

		// Uses name when it is not blank and falls back to nick otherwise; the trim applies to
		// whichever one was picked. nick must be non-null both here and on the next line.
		frienddetailNickname
				.setText((!StringUtils.isBlank(friend.name) ? friend.name
						: friend.nick).trim());

		nickNameValue.setText(friend.nick.trim());

		// 大致杆差
		if (!StringUtils.isBlank(friend.almost)) {

			// Maps the handicap to a bucket. For example, "7" gives <10, "15" gives 10-20, "30"
			// gives 20-30 and "31" gives >30. A non-numeric value makes parseInt throw
			// NumberFormatException.
			if (Integer.parseInt(friend.almost) < 10) {
				frienddetailtxtChadian2Value.setText("<10");
			} else if (Integer.parseInt(friend.almost) >= 10
					&& Integer.parseInt(friend.almost) < 20) {
				frienddetailtxtChadian2Value.setText("10-20");
			} else if (Integer.parseInt(friend.almost) >= 20
					&& Integer.parseInt(friend.almost) <= 30) {
				frienddetailtxtChadian2Value.setText("20-30");
			} else if (Integer.parseInt(friend.almost) > 30) {
				frienddetailtxtChadian2Value.setText(">30");
			}
		}

		// remark is trimmed before the blank check, so it must be non-null. A blank remark hides
		// the remark row; otherwise the trimmed text fills the remark name.
		if (StringUtils.isBlank(friend.remark.trim())) {
			frienddetailRemark.setVisibility(View.GONE);
		} else {
			frienddetailRemarkName.setText(friend.remark.trim());
		}

		// Shows the trimmed signature, or 无描述 when it is blank.
		frienddetailtxtSignatureValue
				.setText(!StringUtils.isBlank(friend.more) ? friend.more.trim()
						: "无描述");

		if (!StringUtils.isBlank(friend.gender)) {
			// "1" selects the male icon and any other integer selects the female icon. A blank
			// gender leaves the layout's image in place.
			frienddetailSex.setImageResource(1 == Integer
					.parseInt(friend.gender) ? R.drawable.icon_male
					: R.drawable.icon_female);
		}

		// A blank icon shows the default user image; otherwise ImageLoader fetches the image into
		// frienddetailIv.
		if (StringUtils.isBlank(friend.icon)) {
			frienddetailIv.setImageResource(R.drawable.content_img_user);
		} else {
			ImageLoader.load(friend.icon, friend, frienddetailIv, this,
					new CircuseeFriendDetailImageLoader(this));
		}

		// Runs after the status switch and therefore overrides it. For example, status 3 hides the
		// button, but with from "friends" it reappears labelled 删除好友, which
		// DeleteOrAttentionClickListener routes to removeFriend.
		if ("friends".equals(from)) {
			cancelAttentionButton.setText("删除好友");
			cancelAttentionButton.setVisibility(View.VISIBLE);
		} else if ("fans".equals(from)) {
			cancelAttentionButton.setText("屏蔽");
			cancelAttentionButton.setVisibility(View.VISIBLE);
		}

		// 滑动到页面的最下方
		scrollToBottom(sContent, leaveMessageText);
	}

	/**
	 * 创建重新发送的对话框
	 */
	final void showRelayDialog() {
		// Builds a dialog without a title from dialog_relay and wires its two buttons. Nothing in
		// this method calls show.
		relayDialog = new Dialog(this);
		relayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		relayDialog.setContentView(R.layout.dialog_relay);

		TextView resending = (TextView) relayDialog.findViewById(R.id.cir_cancle);
		TextView send = (TextView) relayDialog.findViewById(R.id.cir_send);
		// 文字输出
		final EditText content = (EditText) relayDialog
				.findViewById(R.id.relay_content_et);

		resending.setOnClickListener(new RelayCancelListener(this));
		// The send listener receives the EditText view itself rather than its current text.
		send.setOnClickListener(new RelaySendListener(this, content));
	}

	/**
	 * 创建转账popuwindow
	 */
	private void showTransferPopup() {

		// A fresh popup is inflated on every TransferClickListener click, so the amount field, the
		// pay-method views and their listeners start over each time.
		LayoutInflater inflater = LayoutInflater.from(this);
		View yuyue_pop = inflater.inflate(
				R.layout.circuseefriend_transfer_accounts, null);

		rewardEdit = (EditText) yuyue_pop.findViewById(R.id.et_reward);
		rewardTextView = (TextView) yuyue_pop.findViewById(R.id.tv_reward);
		rewardHintView = (TextView) yuyue_pop.findViewById(R.id.text_reward);

		balancePayView = (ImageWithTextView) yuyue_pop
				.findViewById(R.id.pay_balance);
		wechatPayView = (ImageWithTextView) yuyue_pop
				.findViewById(R.id.pay_wechat);
		unionPayView = (ImageWithTextView) yuyue_pop
				.findViewById(R.id.pay_unionpay);
		alipayView = (ImageWithTextView) yuyue_pop.findViewById(R.id.pay_alipay);
		// Resets the pay type to 4, the same value as the field's initial value, so each new popup
		// starts with the same selection.
		selectedPayType = 4;

		// The member is looked up again on each opening, so the balance label reflects the stored
		// member at that moment.
		member = MemberInfoDao.findByAuth(memberAuth);

		rewardHintView.setText("请输入转账金额");
		if (member != null) {
			balancePayView.setText("管家余额(" + member.balance + "元)");
		}
		rewardEdit.addTextChangedListener(new DecimalTextWatcher(
				CircuseeFriendDetailActivity.this));

		rewardEdit.setOnFocusChangeListener(new CircuseeFriendFocusListener(
				this));
		rewardTextView.setOnClickListener(new FriendTipClickListener(this));
		// Each payment-method view gets its own listener class, constructed with this activity.
		balancePayView.setOnclick(new CircuseePayTypeListener(this));
		wechatPayView.setOnclick(new CircuseeFriendTabClickListener(this));
		unionPayView.setOnclick(new CircuseeFriendBgClickListener(this));
		alipayView.setOnclick(new CircuseeFriendSelectListener(this));

		// 创建PopupWinodw对象
		transferPopup = new PopupWindow(yuyue_pop, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, true);

		// 设置允许在外点击消失
		transferPopup.setOutsideTouchable(true);

		// 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
		transferPopup.setFocusable(true);

		// A translucent dark background is shown behind the popup content.
		ColorDrawable dw = new ColorDrawable(0x50000000);

		transferPopup.setBackgroundDrawable(dw);

		transferPopup.setAnimationStyle(android.R.style.Animation_InputMethod);

		// 点击屏幕的其他区域隐藏
		yuyue_pop.findViewById(R.id.ll_pup).setOnClickListener(
				new CircuseeFriendDetailHideKeyboardListener(this));

	}

	/**
	 * Chooses the target screen from the clicked view's id. For the fans and favorites views, the
	 * friend's userId is passed along with type Ta_fans or Ta_favorite.
	 */
	public void fansorfavorite(View view) {
		Intent i = null;
		String type = null;
		switch (view.getId()) {
		case R.id.frienddetail_fansofit:

			i = new Intent(this, CircuseeMyFansActivity.class);

			type = "Ta_fans";
			break;
		case R.id.frienddetail_favoriteofit:
			i = new Intent(this, CircuseeMyFavoriteActivity.class);
			type = "Ta_favorite";
			break;
		default:
			break;
		}
		i.putExtra("userId", friend.userId);
		i.putExtra("type", type);
		startActivity(i);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The layout must be set before initView, because initView resolves every view from it.
		setContentView(R.layout.activity_frienddetail);

		// Creates the WeChat API object and registers the app id before any views are set up.
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");

		// 标题栏菜单设置
		setupTitleBar();

		// 隐藏主页面上边菜单栏
		hideTitleBarViews();

		// 初始化控件
		initView();
		Intent localIntent = getIntent();

		new Bundle();

		// The token is null when the preference key is missing.
		memberAuth = GolfHousekeeper.defaultPrefs.getString(
				"Member-Login-Auth", null);

		isRong = localIntent.getStringExtra("isRong");

		from = localIntent.getStringExtra("from");

		// equals is called on the isRong extra, so the launching Intent must supply it or this
		// line throws.
		isRong.equals("true");
		// friend must be read before bindFriendInfo, which dereferences it immediately.
		friend = (FriendsInfo) getIntent().getSerializableExtra("friend");

		// 绑定好友信息
		bindFriendInfo();
	}

	/**
	 * Rebuilds the transfer popup and shows it at the top of the window that holds the clicked
	 * view, at offset 0, 0.
	 */
	class TransferClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			showTransferPopup();
			transferPopup.showAtLocation(v, Gravity.TOP, 0, 0);
		}

	}

	/**
	 * 滚动到底端
	 * 
	 */
	public void scrollToBottom(final ScrollView scroll, final View inner) {

		// The scroll runs 100 ms later so that both views have been measured. For example, an
		// inner height of 1200 and a scroll height of 800 give an offset of 400 and scrollTo(0,
		// 400).
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				if (scroll == null || inner == null) {
					return;
				}
				// 内层高度超过外层
				int offset = inner.getMeasuredHeight()
						- scroll.getMeasuredHeight();
				// When the offset is zero or negative, the content already fits, so no scroll
				// happens.
				if (offset > 0) {
					scroll.scrollTo(0, offset);
				}
			}
		}, 100);
	}

	/* 删除好友或关注的监听器 */
	class DeleteOrAttentionClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			// Routes by the button's label. 删除好友 removes the friend, and any other label,
			// including 屏蔽, calls attentionFriend.
			String string = ((Button) v).getText().toString();

			if ("删除好友".equals(string)) {

				removeFriend();
			} else {
				attentionFriend();
			}
		}
	}

	class ActionClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			// Status 2 opens a private RongIM chat titled with friends_name. Status 3 cancels
			// following. Statuses 4 and 5 open CircuseeAddAttentionActivity for request 1234 with
			// the same two extras. Any other status does nothing.
			if (friend.status == 2) {
				RongIM.getInstance()
						.startConversation(
								CircuseeFriendDetailActivity.this,
								Conversation.ConversationType.PRIVATE,
								friend.userId,
								friend.friends_name);

			} else if (friend.status == 3) { // 取消关注

				cancelAttention();
			} else if (friend.status == 4) {

				Intent i = new Intent(getApplicationContext(),
						CircuseeAddAttentionActivity.class);

				i.putExtra("hid", friend._id);
				i.putExtra("userId", friend.userId);

				startActivityForResult(i, 1234);
			} else if (friend.status == 5) {

				Intent i = new Intent(getApplicationContext(),
						CircuseeAddAttentionActivity.class);

				i.putExtra("userId", friend.userId);
				i.putExtra("hid", friend._id);

				startActivityForResult(i, 1234);
			}
		}
	}
}
