/*
 * Lets a member pay for an insurance order. onCreate reads the login token, the cached member and
 * the order fields from the intent extras, then refreshPayInfo fills the price, balance and
 * voucher labels and selects balance payment. The four check boxes act as one exclusive choice
 * that sets payType, and their rows and the confirm button send clicks through onClick. A voucher
 * chosen in AccountVoucherActivity comes back through onActivityResult and lowers payAmount.
 * Network work runs on the nested Thread classes, which report only by posting messages to
 * handler57.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.AccountVoucher;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.BillDetailRequest2;
import com.fenrenix.golf.request.BillMapRequest;
import com.fenrenix.golf.request.BillRequest2;
import com.fenrenix.golf.request.InsuranceOrderRequest2;
import com.fenrenix.golf.request.MemberInfoRequest;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HoleInOneWebPayActivity extends BaseActivity implements
		OnCheckedChangeListener, OnClickListener {
	private RelativeLayout balanceLayout, alipayLayout, unionPayLayout,
			weixinLayout;
	private CheckBox balanceCheckBox, alipayCheckBox, unionPayCheckBox,
			weixinCheckBox;

	/**
	 * Payment method code sent with the order: the check-box listener sets 4, 1, 2 or 3 for the
	 * balance, alipay, unionPay and weixin boxes, and onClick sets 5 when the total is 0.
	 */
	int payType = 4;
	private MemberInfo memberInfo;
	/**
	 * Login token from the default preferences; it keys the MemberInfoDao lookup and goes into the
	 * order and balance-pay requests.
	 */
	private String authToken;
	/**
	 * Copied from the intent extras by readIntentData; siteName, siteId, policyHolder and
	 * insuranceAmount are passed to InsuranceOrderRequest2.
	 */
	private String siteName, siteId, policyHolder, insuranceAmount,
			signContract;
	/**
	 * payAmount is applicantPrice minus voucherQuota, not below 0, and is kept in step by onActivityResult.
	 */
	int applicantPrice, payAmount, fiveMoney;
	/**
	 * fiveCount and isVoucher, together with notUseVoucher, decide in refreshPayInfo whether a
	 * voucher is offered.
	 */
	private int fiveCount, sixCount, isVoucher, tenMoney;
	/**
	 * Read as a long extra and sent to the order request as its decimal string.
	 */
	private long date;
	TextView balanceText;
	TextView totalText;
	private TextView insuranceText;
	private Button confirmButton;
	private boolean notUseVoucher = false;
	
	String payDescription;
	/**
	 * Parsed from memberInfo.balance and left at 0 when no member is cached, so balance payment of
	 * any positive amount then opens the top-up dialog.
	 */
	double balance;

	com.tencent.mm.opensdk.openapi.IWXAPI wxApi;
	
	List<AccountVoucher>  vouchers = new ArrayList<AccountVoucher>();
	TextView voucherText;
	/**
	 * Starts as an empty voucher; its _id is sent with the order only while voucherQuota is
	 * nonzero.
	 */
	AccountVoucher selectedVoucher = new AccountVoucher();
	RelativeLayout voucherLayout;
	/**
	 * Discount of the applied voucher, where 0 means none and makes SubmitOrderThread send empty
	 * voucher fields.
	 */
	int voucherQuota = 0;
	
	HashMap<String, String> payParams = new HashMap<String, String>();

	// Used by the payment handler to build the Alipay order info.
	static String getAlipayOrderInfo(HoleInOneWebPayActivity activity,
			String billId, double amount) {
		return activity.buildAlipayOrderInfo(billId, amount);
	}

	/**
	 * Builds the key="value" pairs joined by & for the Alipay mobile secure-pay service. billId
	 * becomes out_trade_no, and amount fills both the subject text and total_fee. The notify and
	 * return URLs are URL-encoded before they are inserted.
	 */
	String buildAlipayOrderInfo(String billId, double amount) {
		StringBuilder orderInfo = new StringBuilder();
		orderInfo.append("partner=\"");
		orderInfo.append("YOUR_ALIPAY_PARTNER_ID");
		orderInfo.append("\"&out_trade_no=\"");
		orderInfo.append( billId);

		orderInfo.append("\"&subject=\"");
		orderInfo.append( "保费总额:" + amount + "元");
		orderInfo.append("\"&body=\"");
		orderInfo.append("内容");
		orderInfo.append("\"&total_fee=\"");
		orderInfo.append("" + amount);
		
		orderInfo.append("\"&notify_url=\"");
		orderInfo
				.append(URLEncoder
						.encode("http://pay.example/insurancePay/taobao_notify"));
		
		orderInfo.append("\"&service=\"mobile.securitypay.pay");
		orderInfo.append("\"&_input_charset=\"UTF-8");
		orderInfo.append("\"&return_url=\"")
				.append(URLEncoder.encode("http://m.alipay.com"));
		orderInfo.append("\"&payment_type=\"1");
		orderInfo.append("\"&seller_id=\"").append("seller@shop.example");
		orderInfo.append("\"&it_b_pay=\"8h").append("\"");
		return new String(orderInfo);
	}

	private void hideTitleViews() {
		int[] ids = new int[] { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button };
		addPreDrawListeners(ids);
	}

	/**
	 * Must run before refreshPayInfo, which reads memberInfo, applicantPrice and the voucher flags
	 * set here. Missing int and boolean extras read as 0 and false, so an absent applicant_price
	 * shows a price of 0.
	 */
	private void readIntentData() {
		String authToken = GolfHousekeeper.defaultPrefs.getString(
				"Member-Login-Auth", "");
		
		this.authToken = authToken;
		memberInfo = MemberInfoDao.findByAuth(authToken);

		Bundle params = getIntent().getExtras();
		siteName = params.getString("sitename");
		siteId = params.getString("siteid");
		policyHolder = params.getString("applicant_policy_holder");
		insuranceAmount = params.getString("insurance_amount");
		signContract = params.getString("sign_contract");
		applicantPrice = params.getInt("applicant_price");		
		fiveCount = params.getInt("five_count");
		isVoucher = params.getInt("isvoucher");
		sixCount = params.getInt("six_count");
		fiveMoney = params.getInt("fivemoney");
		tenMoney = params.getInt("tenmoney");
		date = params.getLong("date");
		
		notUseVoucher = params.getBoolean("is_notusevoucher");
	}

	/**
	 * The rows and the confirm button get this activity as click listener, and the boxes get it as
	 * change listener; onClick forwards each row click to its box.
	 */
	private void initViews() {
		balanceText = (TextView) findViewById(R.id.text_zhanghuzhifu_yue);
		totalText = (TextView) findViewById(R.id.text_heji);
		voucherText = (TextView) findViewById(R.id.hoinoneweb_voucher_price);
		insuranceText = (TextView) findViewById(R.id.hoinoneweb_baofei_price);

		balanceCheckBox = (CheckBox) findViewById(R.id.checkox_zhanghuzhifu);
		balanceCheckBox.setOnCheckedChangeListener(this);

		alipayCheckBox = (CheckBox) findViewById(R.id.checkox_zhifubao);
		alipayCheckBox.setOnCheckedChangeListener(this);

		unionPayCheckBox = (CheckBox) findViewById(R.id.checkox_yinglian);
		unionPayCheckBox.setOnCheckedChangeListener(this);

		weixinCheckBox = (CheckBox) findViewById(R.id.checkox_weixin);
		weixinCheckBox.setOnCheckedChangeListener(this);

		confirmButton = (Button) findViewById(R.id.bt_chongzhi_sure);
		confirmButton.setOnClickListener(this);

		balanceLayout = (RelativeLayout) findViewById(R.id.relativelayout_zhanghuzhifu);
		balanceLayout.setOnClickListener(this);

		alipayLayout = (RelativeLayout) findViewById(R.id.relativelayout_zhufubao);
		alipayLayout.setOnClickListener(this);

		unionPayLayout = (RelativeLayout) findViewById(R.id.relativelayout_yinglian);
		unionPayLayout.setOnClickListener(this);

		weixinLayout = (RelativeLayout) findViewById(R.id.relativelayout_weixin);
		weixinLayout.setOnClickListener(this);
		
		voucherLayout = (RelativeLayout) findViewById(R.id.relativelayout_voucher);
		voucherLayout.setOnClickListener(this);
	}

	/**
	 * The thread is handed to startThreadDialog with the waiting text before it starts; its
	 * outcome reaches handler57 as what 20001.
	 */
	private void submitOrder() {
		Thread thread = new SubmitOrderThread();
		startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}
	
	/**
	 * Refetches the member with MemberInfoRequest, then rereads the cached record by authToken and
	 * posts it as what 2207; nothing is posted when the request fails. Started by
	 * refreshMemberInfo.
	 */
	private class UserInfoRefreshThread extends Thread{

		@Override
		public void run() {
			BaseRequest request = new MemberInfoRequest();
			request.execute();
			if(request.isSuccess()){
				Message m = new Message();
				memberInfo = MemberInfoDao.findByAuth(authToken);
				m.what = 2207;
				m.obj = memberInfo;
				handler57.sendMessage(m);
				
			}
		}				
	}

	/**
	 * Order matters: initViews must run before refreshPayInfo uses the text views and boxes, and
	 * readIntentData must run before it so that the price and voucher flags are set.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hole_in_one_web_pay);
		wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		
		initTitleBar();
		hideTitleViews();
		initViews();
		readIntentData();
		refreshPayInfo();


	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only the stored intent is replaced; the fields already copied by readIntentData keep
		// their values.
		setIntent(intent);
	}

	private void initTitleBar() {
		setTitleText("支付");
		setLeftButtonText("返回", new HoleInOneWebPayCloseListener(this));
	}

	/**
	 * Target of every result message the worker threads in this class post.
	 */
	Handler handler57 = new HoleInOneWebPayHandler(this);
	
	/**
	 * Creates the order and posts what 20001 with the request extras, which are null when it failed.
	 */
	class SubmitOrderThread extends Thread {
		String useVoucher;
		String voucherId;
		@Override
		public void run() {	
			
			// A zero quota means no voucher, so both voucher fields go out empty; otherwise
			// useVoucher is "1" with the chosen voucher's id.
			if(voucherQuota == 0) {
				useVoucher = "";
				voucherId = "";
			}else{
				useVoucher = "1";
				voucherId = selectedVoucher._id;
			}
			
			// The message is obtained before the request, so the same message is sent on both
			// outcomes.
			Message m = handler57.obtainMessage(20001);
			
			InsuranceOrderRequest2 request = new InsuranceOrderRequest2(
					authToken, siteId, date + "", siteName,
					policyHolder, payType, payAmount,
					insuranceAmount, useVoucher, voucherId);
			request.execute();
			if (request.isSuccess()) {
			
				m.obj = request.getExtras();

			}
			handler57.sendMessage(m);
		};
	}

	/**
	 * Fetches a bill by id with BillRequest2 and posts its result as what 2025; a failed request
	 * posts nothing.
	 */
	class OrderDetailThread extends Thread {
		private String billId;

		public OrderDetailThread(String billId) {
			this.billId = billId;
		}

		@Override
		public void run() {
			BillRequest2 request = new BillRequest2(billId);
			request.execute();
			if (request.isSuccess()) {
				Message message = new Message();
				message.what = 2025;
				message.obj = request.result;
				Log.i("info", "message======" + message.obj);

				handler57.sendMessage(message);
			}
		}
	}

	/**
	 * Fetches the bill map with BillMapRequest and posts it as what 2026; a failed request posts
	 * nothing.
	 */
	class BillQueryThread extends Thread {
		private String billId;

		public BillQueryThread(String billId) {
			this.billId = billId;
		}

		@Override
		public void run() {
			Log.i("info", "billId====" + billId);
			BillMapRequest request = new BillMapRequest(billId);
			request.execute();
			if (request.isSuccess()) {
				Message message = new Message();
				message.what = 2026;
				message.obj = request.getMap();
				Log.i("info", "map=====" + request.getMap().toString());
				handler57.sendMessage(message);
			}
		}
	}



	/**
	 * Posts the balance payment result as what 2027, or 1010 with the error text when it failed.
	 */
	class BalancePayThread extends Thread {
		private String payNo;

		public BalancePayThread(String payNo) {
			this.payNo = payNo;
		}

		@Override
		public void run() {

			BillDetailRequest2 request = new
			BillDetailRequest2(authToken,payNo);
			request.execute();
			if (request.isSuccess()) {

				Message message = new Message();
				message.what = 2027;
				message.obj = request.getResult();
				handler57.sendMessage(message);
			} else {
				// The error goes in arg1 as the int from getErrorMessageId, and obj stays null.
				handler57.obtainMessage(1010, request.getErrorMessageId(), 0).sendToTarget();
			}
		}
	}

	/**
	 * Resets the screen to the undiscounted price, so payAmount becomes applicantPrice and any
	 * earlier voucher is not applied. When memberInfo is null, balance and its label keep their
	 * previous values.
	 */
	private void refreshPayInfo() {
		if (memberInfo != null) {
			// A null balance string throws NullPointerException, and a non-numeric one throws
			// NumberFormatException.
			balance = Double.parseDouble(memberInfo.balance);
			balanceText.setText("￥" + balance);
		}
		insuranceText.setText("￥" + applicantPrice);
		
		payAmount = applicantPrice;
		totalText.setText("￥" + payAmount);

		// payType becomes 0, and checking the balance box then runs onCheckedChanged, which sets
		// it to 4 if the box was unchecked. If the box was already checked, no callback fires and
		// 0 remains.
		payType = 0;
		balanceCheckBox.setChecked(true);

		// Result is not used.
		signContract.equals("1");

		// A voucher is offered only when fiveCount is positive, isVoucher is 1 and notUseVoucher
		// is false. For example, fiveCount 2 with isVoucher 1 shows 有可用, while fiveCount 0 clears
		// isFive and shows 无可用. A negative fiveCount matches neither test and leaves the label
		// unchanged.
		if (fiveCount > 0 && isVoucher == 1 && !notUseVoucher) {
			voucherText.setText("有可用");
		}
		if (fiveCount == 0 || isVoucher != 1 || notUseVoucher) {
			isFive = false;
			voucherText.setText("无可用");
		}
	}
	
	/**
	 * Starts true and is cleared only by refreshPayInfo; it is passed to AccountVoucherActivity as
	 * the isfive extra.
	 */
	private boolean isFive = true;

	/**
	 * Keeps the four boxes exclusive: checking one sets payType and unchecks the others, and those
	 * setChecked(false) calls come back here with isChecked false and are ignored. Unchecking the
	 * checked box directly leaves no box checked while payType keeps its last value.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.checkox_zhanghuzhifu:
			if(isChecked){
			payType = 4;
			alipayCheckBox.setChecked(false);
			unionPayCheckBox.setChecked(false);
			weixinCheckBox.setChecked(false);
			}
			break;
		case R.id.checkox_zhifubao:
			if(isChecked){
			payType = 1;
			balanceCheckBox.setChecked(false);
			unionPayCheckBox.setChecked(false);
			weixinCheckBox.setChecked(false);
			}
			break;
		case R.id.checkox_yinglian:
			if(isChecked){
			payType = 2;
			balanceCheckBox.setChecked(false);
			alipayCheckBox.setChecked(false);
			weixinCheckBox.setChecked(false);
			
			}
			break;
		case R.id.checkox_weixin:
			if(isChecked){
			payType = 3;
			balanceCheckBox.setChecked(false);
			alipayCheckBox.setChecked(false);
			unionPayCheckBox.setChecked(false);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Row clicks are mapped to their box, which is checked after the switch and so runs
	 * onCheckedChanged. The voucher row opens the chooser with request 1000, and the confirm
	 * button submits.
	 */
	@Override
	public void onClick(View v) {
		CheckBox checkBox = null;
		switch (v.getId()) {
		case R.id.relativelayout_zhanghuzhifu:
			checkBox = balanceCheckBox;
			break;
		case R.id.relativelayout_zhufubao:
			checkBox = alipayCheckBox;
			break;
		case R.id.relativelayout_yinglian:
			checkBox = unionPayCheckBox;
			break;
		case R.id.relativelayout_weixin:
			checkBox = weixinCheckBox;
			break;
		case R.id.relativelayout_voucher: {
			Intent intent = new Intent(this, AccountVoucherActivity.class);
			intent.putExtra("from", "HoleInOneWebPayActivity");
			intent.putExtra("isfive", isFive);
			startActivityForResult(intent, 1000);
			break;
		}
		case R.id.bt_chongzhi_sure:
			
			// A total of 0 skips the balance check and submits with payType 5.
			if(payAmount == 0){
				payType = 5;
				submitOrder();
				break;
			}
			else if (payType == 4 && balance < payAmount) {
				// Reached when balance payment is chosen and balance is below payAmount, for
				// example 50.0 against 80, so the order is not submitted.
				showConfirmDialog(
								HoleInOneWebPayActivity.this,
								"",
								"账户余额不足，请充值或者选择其他支付方式",
								new OnTopUpClickListener(
										HoleInOneWebPayActivity.this));

			} else {	
				
				submitOrder();
				Log.i("info", siteName+"==="+siteId+"=="+payType+"=="+payAmount+"=="+policyHolder);

			}
			
			break;
		}
		if (checkBox != null) {
			checkBox.setChecked(true);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 10) {
			String str = data.getExtras().getString("pay_result");
			if (str.equalsIgnoreCase("success")) {
				Log.d("UPTest", "onActivityResult,银联充值成功");
				Intent intent2 = new Intent();
				intent2.setClass(HoleInOneWebPayActivity.this,
						OrderOtherHoleInOneActivity.class);
				intent2.putExtra("order", "success");
				intent2.putExtra("flag", "newOrder");
				startActivity(intent2);
				
				// The static instance is checked for null before that screen is finished.
				Activity instance=HoleInOneWebActivity.instance;
				if(instance!=null)
					instance.finish();
				
				finish();
			} else if (str.equalsIgnoreCase("fail")) {
				Log.d("UPTest", "onActivityResult,银联充值失败");
				return;
			} else if (str.equalsIgnoreCase("cancel")) {
				Log.d("UPTest", "onActivityResult,银联充值取消");
				return;
			}
		} else if (requestCode == 1000) {
			// 100002 drops the voucher and restores the full price. 10001 applies one, e.g. price
			// 100 with quota 30 gives 70, and quota 120 gives 0. The amount is
			// clamped at 0.
			if (resultCode == 100002){
				
				voucherQuota = 0;
				payAmount = applicantPrice-voucherQuota;
				voucherText.setText("不使用");
				totalText.setText("￥"+payAmount);
			}else if(resultCode == 10001){
				selectedVoucher = (AccountVoucher) data.getExtras().getSerializable("AccountVoucher");
				// Integer.parseInt throws NumberFormatException if the voucher's quota is not a
				// whole number.
				voucherQuota = Integer.parseInt(selectedVoucher.quota);
				payAmount = applicantPrice-voucherQuota;				
				voucherText.setText("-￥"+voucherQuota);
				payAmount = Math.max(payAmount, 0);
				if(payAmount > 0){
				   totalText.setText("￥"+payAmount);
				}else{
					totalText.setText("￥"+0);
				}
			}
		}
	}
	
	/**
	 * Starts UserInfoRefreshThread; a successful refresh reaches handler57 as what 2207.
	 */
	final void refreshMemberInfo(){
		new UserInfoRefreshThread().start();
	}

}
