/*
 * Lets the user tip a caddy whose user id arrives in the caddy_userid intent extra. The screen
 * shows an amount field, a message field and four payment options: balance, WeChat, UnionPay and
 * Alipay. Each control gets a listener object that receives this activity. Network work runs on
 * inner Thread subclasses that execute a request and, only on success, post a numbered message to
 * handler17, so results reach CaddyRewardHandler. Two paths close the screen after payment: a
 * UnionPay result with request code 10, or a preference flag found set in onResume. Both set
 * result 200 only when rewardAmount is at least 100 and payStatus is 1.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.request.BillDetailRequest;
import com.fenrenix.golf.request.BillRequest;
import com.fenrenix.golf.request.CaddyTipRequest;
import com.fenrenix.golf.request.TipMessageRequest;
import com.fenrenix.golf.user_defined.ImageWithTextView;

import java.net.URLEncoder;

/**
 * 打赏caddy
 */
public class CaddyRewardActivity extends BaseActivity {
	// 微信参数
	IWXAPI wxApi;
	/**
	 * Login token read from default preferences in onCreate before bindViews, which uses it for
	 * the member lookup; null when no token is stored.
	 */
	String loginAuth;

	EditText rewardInput;
	private TextView rewardText;

	// 留言
	EditText contentInput;
	// 返回键
	private Button backButton;

	// 支付方式
	ImageWithTextView balanceView;
	ImageWithTextView wechatView;
	ImageWithTextView unionpayView;
	ImageWithTextView alipayView;

	/**
	 * Payment method code; it starts at 4, and bindViews sets it to 4 again on each creation.
	 */
	int payType = 4;
	/**
	 * Written on a worker thread from the count a tip request returns; the close paths treat 1,
	 * together with an amount of at least 100, as the case that sets result 200.
	 */
	int payStatus = 0;

	String caddyUserId;
	String orderNo;
	/**
	 * This class never assigns it after the initial 0, and with 0 the result-200 condition is
	 * false.
	 */
	double rewardAmount = 0;

	/**
	 * Created with this activity so the handler can reach it; every worker thread here posts to
	 * it, and a failed request posts nothing.
	 */
	Handler handler17 = new CaddyRewardHandler(this);

	// caddy信息请求
	class CaddyInfoThread extends Thread {
		private String billId;

		public CaddyInfoThread(String billId) {
			this.billId = billId;
		}

		@Override
		public void run() {

			// The message is obtained before the request but sent only on success, with code 10006
			// and br.billInfo as obj.
			Message message = handler17.obtainMessage(10006);
			BillRequest br = new BillRequest(billId);
			br.execute();
			if (br.isSuccess()) {
				message.obj = br.billInfo;
				handler17.sendMessage(message);
			}
		}
	}

	// 打赏管家线程
	class WechatPayThread extends Thread {
		private String caddyId;
		private int type;
		private double money;
		private int count;
		private String messageContent;

		public WechatPayThread(String caddyId, int type, double money, int count, String messageContent) {
			this.caddyId = caddyId;
			this.type = type;
			this.money = money;
			this.count = count;
			this.messageContent = messageContent;
		}

		@Override
		public void run() {

			// Passes the caller's count through and posts only the empty message 10004; payStatus
			// is stored before the post so the handler can read it.
			CaddyTipRequest ctr = new CaddyTipRequest(caddyId, type, money, count, messageContent);
			ctr.execute();
			if (ctr.isSuccess()) {
				payStatus = ctr.getCount();
				handler17.sendEmptyMessage(10004);
			}
		}

	}

	// 打赏管家线程
	class RewardPayThread extends Thread {
		private String caddyId;
		private int type;
		private double money;
		private int count;
		private String messageContent;

		public RewardPayThread(String caddyId, int type, double money, int count, String messageContent) {
			this.caddyId = caddyId;
			this.type = type;
			this.money = money;
			this.count = count;
			this.messageContent = messageContent;
		}

		@Override
		public void run() {

			Message message = handler17.obtainMessage(10003);
			// The request is always given a count of 1; the reply text becomes obj of message
			// 10003, posted after payStatus is updated.
			TipMessageRequest ar = new TipMessageRequest(caddyId, type, money, 1, messageContent);
			ar.execute();
			if (ar.isSuccess()) {
				payStatus = ar.getCount();
				message.obj = ar.getReplyText();
				handler17.sendMessage(message);
			}
		}

	}

	// 账户余额查询线程
	class BalanceQueryThread extends Thread {
		private String billId;

		public BalanceQueryThread(String billId) {
			this.billId = billId;
		}

		@Override
		public void run() {
			// Looks up the details of the bill id given to the constructor and posts them as obj
			// of message 10005.
			Message message = handler17.obtainMessage(10005);
			BillDetailRequest bdr = new BillDetailRequest(billId);
			bdr.execute();
			if (bdr.isSuccess()) {
				message.obj = bdr.getBillDetails();
				handler17.sendMessage(message);
			}
		}

	}

	/**
	 * Stores the caddy_userid extra, which is null when the launcher did not supply it.
	 */
	@SuppressWarnings("unchecked")
	/** 读取caddy */
	private void readCaddyUserId() {
		caddyUserId = getIntent().getStringExtra("caddy_userid");
	}

	/**
	 * Hands the title bar views to BaseActivity's pre-draw helper; this screen lists change_type
	 * where the other tip screens list right_little_button.
	 */
	private void bindTitleViews() {
		this.addPreDrawListeners(new int[] { R.id.common_title_relativeLayout, R.id.common_title_linearLayout,
				R.id.left_button, R.id.change_type, R.id.right_button });
	}

	/**
	 * Found by login token in bindViews; when findByAuth returns null, the balance label keeps its
	 * layout text.
	 */
	@SuppressWarnings("unchecked")
	MemberInfo memberInfo;

	@SuppressWarnings("unchecked")
	private void bindViews() {
		rewardInput = (EditText) this.findViewById(R.id.et_reward);
		rewardText = (TextView) findViewById(R.id.tv_reward);

		// 支付方式
		balanceView = (ImageWithTextView) this.findViewById(R.id.pay_balance);

		wechatView = (ImageWithTextView) this.findViewById(R.id.pay_wechat);
		unionpayView = (ImageWithTextView) this.findViewById(R.id.pay_unionpay);
		alipayView = (ImageWithTextView) this.findViewById(R.id.pay_alipay);
		// 留言
		contentInput = (EditText) this.findViewById(R.id.caddy_et_content);
		backButton = (Button) findViewById(R.id.left_button);

		payType = 4;
		memberInfo = MemberInfoDao.findByAuth(loginAuth);
		if (memberInfo != null) {
			balanceView.setText("管家余额：¥" + memberInfo.balance);
		}
		// Each listener is given this activity, so it can reach the package-visible fields such as
		// payType and the views bound above.
		rewardInput.addTextChangedListener(new RewardAmountWatcher(this));
		rewardText.setOnClickListener(new CaddyRewardSubmitListener(this));
		balanceView.setOnclick(new RewardOptionClickListener(this));
		wechatView.setOnclick(new CaddyRewardSelectListener(this));
		unionpayView.setOnclick(new CaddyRewardUnionpaySelectListener(this));
		alipayView.setOnclick(new AlipayClickListener(this));

	}

	private void setupTitleBar() {
		setTitleText("打赏TA");
		setLeftButtonText("返回", new CaddyRewardCloseListener(this));
	}

	/** 延迟初始化 */
	private void delayInit() {
		// The Handler is created on the main thread, so the runnable runs there 100 ms after
		// onCreate, once layout has had a chance to happen.
		Handler handler = new Handler();
		handler.postDelayed(new CaddyRewardShowKeyboardRunnable(this), 100);
	}

	/**
	 * Builds the Alipay order as key="value" pairs joined by &. The amount prints through
	 * Double.toString, so an amount of 20.0 gives total_fee="20.0" and the subject 打赏金额:20.0元. The
	 * one-argument URLEncoder.encode encodes the URLs with the platform default charset.
	 */
	String buildAlipayOrder(String orderCode, Double amount) {
		StringBuilder sb = new StringBuilder();

		sb.append("partner=\"" + "YOUR_ALIPAY_PARTNER_ID" + "\"");
		sb.append("&out_trade_no=\"" + orderCode + "\"");
		sb.append("&subject=\"" + "打赏金额:" + amount + "元" + "\"");
		sb.append("&body=\"" + "内容" + "\"");
		sb.append("&total_fee=\"" + amount + "\"");
		sb.append("&notify_url=\"" + URLEncoder.encode("http://mobile.shop.example/insurancePay/taobao_notify") + "\"");
		// 接口名称，固定值
		sb.append("&service=\"mobile.securitypay.pay" + "\"");
		// 参数编码，固定值
		sb.append("&_input_charset=\"UTF-8" + "\"");
		sb.append("&return_url=\"" + URLEncoder.encode("http://m.alipay.com") + "\"");
		// 支付类型，固定值
		sb.append("&payment_type=\"1" + "\"");
		// 卖家支付宝帐号
		sb.append("&seller_id=\"" + "seller@shop.example" + "\"");
		sb.append("&it_b_pay=\"8h" + "\"");

		return new String(sb);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Request code 10 is treated as the UnionPay return. pay_result is compared without regard
		// to case, and only success closes the screen; fail and cancel are just logged, leaving
		// the form open.
		if (requestCode == 10) {
			// 判断银联支付返回参数
			String str = data.getExtras().getString("pay_result");
			if (str.equalsIgnoreCase("success")) {
				Log.d("UPTest", "onActivityResult,银联充值成功");
				if (rewardAmount >= 100 && payStatus == 1) {
					setResult(200);
				}
				Toast.makeText(getApplicationContext(), "打赏成功", Toast.LENGTH_SHORT).show();
				finish();
			} else if (str.equalsIgnoreCase("fail")) {
				Log.d("UPTest", "onActivityResult,银联充值失败");
			} else if (str.equalsIgnoreCase("cancel")) {
				Log.d("UPTest", "onActivityResult,银联充值取消");
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated by hand so the root view is kept and can get the ll_pup click listener at the
		// end of onCreate.
		View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_reward, null);
		setContentView(contentView);
		// The WeChat API is registered with the app id before any listener could use wxApi.
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		// 读取token
		loginAuth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		// 设置标题栏
		setupTitleBar();
		// 绑定标题
		bindTitleViews();

		readCaddyUserId();

		// Must follow the token read, because bindViews looks up the member by loginAuth.
		bindViews();
		delayInit();
		contentView.findViewById(R.id.ll_pup).setOnClickListener(new PopupDismissListener(this));

	}

	@Override
	protected void onResume() {
		super.onResume();

		// 支付完成,关闭窗口
		if (GolfHousekeeper.defaultPrefs.getBoolean("CADDYDETAIL_SHOWDIALOG_SHOW", false)) {
			// The flag is cleared and committed synchronously before finish, so the next time this
			// screen resumes it does not close at once.
			SharedPreferences.Editor editor = GolfHousekeeper.defaultPrefs.edit();
			editor.putBoolean("CADDYDETAIL_SHOWDIALOG_SHOW", false);
			editor.commit();
			if (rewardAmount >= 100 && payStatus == 1) {
				setResult(200);
			}
			Toast.makeText(getApplicationContext(), "打赏成功", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

}
