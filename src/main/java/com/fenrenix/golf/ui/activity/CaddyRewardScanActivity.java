/*
 * A tip screen reached from a scanned code. The caddy2DInfo extra is split on & to show the
 * payee's name (part 1) and icon (part 2), while the site is always left blank. It has the same
 * amount field and four payment options as CaddyRewardActivity, each wired to a listener given
 * this activity. It has no message field, no onResume close and no activity-result handling.
 * Worker threads post numbered messages to handler19 only on success, and the tip threads send no
 * message text.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.BillDetailRequest;
import com.fenrenix.golf.request.BillRequest;
import com.fenrenix.golf.request.CaddyTipRequest;
import com.fenrenix.golf.request.TipMessageRequest;
import com.fenrenix.golf.util.ImageDisplayer;
import com.fenrenix.golf.user_defined.ImageWithTextView;

import java.net.URLEncoder;

/**
 * 打赏TA-扫码
 */
public class CaddyRewardScanActivity extends BaseActivity {
	// 微信
	IWXAPI wxApi;

	EditText rewardInput;
	private TextView rewardText;

	// 支付方式
	ImageWithTextView balanceView;
	ImageWithTextView wechatView;
	ImageWithTextView unionpayView;
	ImageWithTextView alipayView;

	String orderNo;

	@SuppressWarnings("unchecked")
	MemberInfo memberInfo;

	/**
	 * Starts at 4; initView does not set it again.
	 */
	int payType = 4;
	/** 管家icon */
	private ImageView caddyIcon;
	/** 管家所属俱乐部 */
	private TextView caddySiteView;
	/** 管家姓名 */
	private TextView caddyNameView;
	// 二维码信息
	private String caddy2DInfo;
	// 二维码分解信息
	String[] caddyInfoParts;

	@SuppressWarnings("unchecked")
	private void initView() {
		// Kept as a local here; null when no token is stored.
		String loginAuth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);

		// 获取二维码数据
		caddy2DInfo = this.getIntent().getStringExtra("caddy2DInfo");
		// Reads the same extra that onCreate already stored.
		caddyInfoParts = caddy2DInfo.split("&");
		caddyIcon = (ImageView) findViewById(R.id.caddy_icon);
		caddySiteView = (TextView) findViewById(R.id.caddy_site);
		caddyNameView = (TextView) findViewById(R.id.caddy_name);

		// 球场site
		caddySiteView.setText("");
		caddyNameView.setText(caddyInfoParts[1]);
		// 图标
		ImageDisplayer loader = new ImageDisplayer(this, R.drawable.circusee_defau);
		loader.display(caddyIcon, caddyInfoParts[2], false);

		rewardInput = (EditText) this.findViewById(R.id.et_reward);
		rewardText = (TextView) findViewById(R.id.tv_reward);

		// 支付方式
		balanceView = (ImageWithTextView) this.findViewById(R.id.pay_balance);
		wechatView = (ImageWithTextView) this.findViewById(R.id.pay_wechat);
		unionpayView = (ImageWithTextView) this.findViewById(R.id.pay_unionpay);
		alipayView = (ImageWithTextView) this.findViewById(R.id.pay_alipay);

		memberInfo = MemberInfoDao.findByAuth(loginAuth);
		if (memberInfo != null) {
			// The label reads like 管家余额(12.5元), whereas CaddyRewardActivity shows 管家余额：¥12.5.
			balanceView.setText("管家余额(" + memberInfo.balance + "元)");
		}

		rewardInput.addTextChangedListener(new DecimalInputWatcher(this));

		// 提交付款
		rewardText.setOnClickListener(new RewardSubmitClickListener(this));

		balanceView.setOnclick(new CaddyRewardScanBalanceSelectListener(this));
		wechatView.setOnclick(new RewardTypeClickListener(this));
		unionpayView.setOnclick(new CaddyRewardScanUnionpaySelectListener(this));
		alipayView.setOnclick(new RewardScanTypeClickListener(this));

	}

	/**
	 * Every worker thread in this class posts to this handler, which was built with this activity.
	 */
	Handler handler19 = new CaddyRewardScanHandler(this);

	// 管家信息请求
	class CaddyInfoThread extends Thread {
		private String billId;

		public CaddyInfoThread(String billId) {
			this.billId = billId;
		}

		@Override
		public void run() {

			Message message = handler19.obtainMessage(10006);
			BillRequest br = new BillRequest(billId);
			br.execute();
			if (br.isSuccess()) {
				message.obj = br.billInfo;
				handler19.sendMessage(message);
			}
		}
	}

	// 打赏管家线程
	class ScanPayThread extends Thread {
		private String caddyId;
		private int type;
		private double money;
		private int count;

		public ScanPayThread(String caddyId, int type, double money, int count) {
			this.caddyId = caddyId;
			this.type = type;
			this.money = money;
			this.count = count;
		}

		@Override
		public void run() {

			// Uses the four-argument CaddyTipRequest without message text and posts only the empty
			// message 10004; no count is recorded here.
			BaseRequest ctr = new CaddyTipRequest(caddyId, type, money, count);
			ctr.execute();
			if (ctr.isSuccess()) {
				handler19.sendEmptyMessage(10004);
			}
		}

	}

	// 打赏管家线程
	class RewardPayThread extends Thread {
		private String caddyId;
		private int type;
		private double money;
		private int count;

		public RewardPayThread(String caddyId, int type, double money, int count) {
			this.caddyId = caddyId;
			this.type = type;
			this.money = money;
			this.count = count;
		}

		@Override
		public void run() {

			Message message = handler19.obtainMessage(10003);

			// The message text is an empty string and the count is always 1; the reply text is
			// posted as obj of message 10003.
			TipMessageRequest ar = new TipMessageRequest(caddyId, type, money, 1, "");
			ar.execute();
			if (ar.isSuccess()) {
				message.obj = ar.getReplyText();
				handler19.sendMessage(message);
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
			// Posts the details of the given bill id as obj of message 10005.
			Message message = handler19.obtainMessage(10005);
			BillDetailRequest bdr = new BillDetailRequest(billId);
			bdr.execute();
			if (bdr.isSuccess()) {
				message.obj = bdr.getBillDetails();
				handler19.sendMessage(message);
			}
		}

	}

	@SuppressWarnings("unchecked")
	private void bindTitleViews() {
		this.addPreDrawListeners(new int[] { R.id.common_title_relativeLayout, R.id.common_title_linearLayout,
				R.id.left_button, R.id.right_button, R.id.right_little_button });
	}

	@SuppressWarnings("unchecked")
	private void setupTitleBar() {
		setTitleText("打赏");
		setLeftButtonText("", new ScanBackClickListener(this));
	}

	/**
	 * Builds the same order string as CaddyRewardActivity; for order A1 and amount 5.0 it yields
	 * out_trade_no="A1" and total_fee="5.0".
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_caddy_scan_reward);

		// Registers the app id with WeChat before any listener can use wxApi.
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");

		caddy2DInfo = this.getIntent().getStringExtra("caddy2DInfo");

		// 设置标题栏
		setupTitleBar();

		// Runs after setupTitleBar and before bindTitleViews.
		initView();
		// 绑定标题
		bindTitleViews();

	}

}
