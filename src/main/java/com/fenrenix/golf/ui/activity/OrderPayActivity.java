/*
 * Shows a course order's price, the member's balance, the chosen voucher and the pay type, then
 * pays through background threads that post their outcome to payResultHandler. showEndPrice
 * recomputes the total whenever the voucher changes, and the Alipay request uses the same formula.
 * On success each thread sends its own code with the reply; on failure it closes the wait dialog
 * and passes message 2023 with the request's error text to handleMessage2. UnionPay's result comes
 * back through onActivityResult instead.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.AccountVoucher;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.OrderInfo;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.request.CouponPayRequest;
import com.fenrenix.golf.request.OrderPayRequest;
import com.fenrenix.golf.request.PayOrderRequest;
import com.fenrenix.golf.request.PayTypeRequest;
import com.fenrenix.golf.request.VoucherOrderRequest;
import com.fenrenix.golf.util.RsaSigner;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.net.URLEncoder;
import java.util.HashMap;

/**
 * Pays a course order. The pay type (0 balance, 1 Alipay, 2 WeChat, 3 UnionPay) comes from
 * OrderPayTypeActivity under request code 1002, a voucher from AccountVoucherActivity under 1001.
 * Results reach payResultHandler.
 */
public class OrderPayActivity extends BaseActivity {

	/**
	 * Read from the "orderInfo" extra in onCreate; every later step assumes it is non-null.
	 */
	OrderInfo orderInfo;
	/**
	 * Looked up by the saved login auth; when it is null the balance line is not filled.
	 */
	MemberInfo memberInfo;
	/**
	 * Starts as an empty voucher and is set back to one when the voucher screen clears the choice.
	 */
	AccountVoucher accountVoucher = new AccountVoucher();

	/**
	 * Price per player, players and the insurance premium, all from the order.
	 */
	int unitPrice;
	int personNum;
	int insuranceMoney;
	/**
	 * Quota of the chosen voucher; 0 means no voucher.
	 */
	int voucherAmount = 0;
	/**
	 * Index into R.array.order_pay_types; it starts at 0 and is replaced by the payType that the
	 * pay type screen returns.
	 */
	int payMethod = 0;
	/**
	 * True only when the order's isusevoucher is 1.
	 */
	boolean useVoucher;

	TextView endPriceView;
	private TextView nameView;
	private TextView dateView;
	private TextView priceView;
	private TextView balanceView;
	private TextView voucherView;
	private TextView payTypeView;
	private ImageView courtImage;

	IWXAPI wxApi;

	/**
	 * Built while the activity is constructed on the main thread, so its messages and posted
	 * runnables run there.
	 */
	Handler payResultHandler = new OrderPayResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_pay);
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");

		// getExtras() is null when the intent carries no extras, so this screen must be started
		// with the order.
		orderInfo = (OrderInfo) getIntent().getExtras().getSerializable("orderInfo");
		memberInfo = MemberInfoDao.findByAuth(GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", ""));

		// Fractional prices are truncated, e.g. "299.5" becomes 299, and a non-numeric string
		// throws.
		unitPrice = (int) Float.parseFloat(orderInfo.orderUnitPrice);
		// parseInt throws on an empty or non-numeric player count.
		personNum = Integer.parseInt(orderInfo.orderReservePersonNum);
		insuranceMoney = orderInfo.insurance_money;
		useVoucher = orderInfo.isusevoucher == 1;

		setTitleText("支付");
		setLeftButtonText("返回", new OrderPayCloseClickListener(this));
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout, R.id.common_title_linearLayout,
				R.id.left_button, R.id.right_button, R.id.right_little_button });

		courtImage = (ImageView) findViewById(R.id.order_pay_court_image);
		nameView = (TextView) findViewById(R.id.order_pay_court_name);
		dateView = (TextView) findViewById(R.id.order_pay_date);
		priceView = (TextView) findViewById(R.id.order_pay_price);
		balanceView = (TextView) findViewById(R.id.order_pay_balance);
		voucherView = (TextView) findViewById(R.id.order_pay_voucher);
		payTypeView = (TextView) findViewById(R.id.order_pay_type);
		endPriceView = (TextView) findViewById(R.id.order_pay_end_price);

		((RelativeLayout) findViewById(R.id.order_pay_voucher_layout)).setOnClickListener(new OrderPayVoucherListener(this));
		((RelativeLayout) findViewById(R.id.order_pay_type_layout)).setOnClickListener(new OrderPayTypeListener(this));
		((RelativeLayout) findViewById(R.id.order_pay_court_layout)).setOnClickListener(new OrderPayNoOpListener(this));
		((Button) findViewById(R.id.order_pay_button)).setOnClickListener(new OrderPayClickListener(this));

		// The picture loads asynchronously and is handed to OrderPayImageLoader.
		ImageLoader.load(orderInfo.courtShortImage, orderInfo, courtImage, this, new OrderPayImageLoader(this));
		nameView.setText(orderInfo.courtShortName);
		dateView.setText(orderInfo.orderReserveDate + " " + orderInfo.orderBalkDate);
		priceView.setText(unitPrice + "元 × " + personNum);
		if (memberInfo != null) {
			balanceView.setText(memberInfo.balance + "元");
		}
		// payMethod is still 0 here, so the array's first label shows until a type is picked.
		payTypeView.setText(getResources().getStringArray(R.array.order_pay_types)[payMethod]);
		showEndPrice();
	}

	/**
	 * Shows price × players less the voucher (not below 0) plus the premium.
	 */
	private void showEndPrice() {
		// Example: 300 × 2 − 700 = −100 is clamped to 0, and insurance of 20 then gives 20元; with
		// no voucher, 300 × 2 + 20 gives 620元.
		int amount = unitPrice * personNum - voucherAmount;
		endPriceView.setText(((amount >= 0 ? amount : 0) + insuranceMoney) + "元");
		// The check is on the amount, so a voucher with a quota of 0 also shows as unused.
		voucherView.setText(voucherAmount == 0 ? "不使用" : "-" + voucherAmount + "元");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 1001 is the voucher screen: 100002 clears the voucher, 10001 carries the chosen one, and
		// any other result keeps the voucher but still refreshes the total.
		if (requestCode == 1001) {
			if (resultCode == 100002) {
				accountVoucher = new AccountVoucher();
				voucherAmount = 0;
			} else if (resultCode == 10001) {
				accountVoucher = (AccountVoucher) data.getExtras().getSerializable("AccountVoucher");
				// A non-numeric quota throws here.
				voucherAmount = Integer.parseInt(accountVoucher.quota);
			}
			showEndPrice();
		} else if (requestCode == 1002) {
			if (resultCode == RESULT_OK) {
				// The current method is kept when the reply has no payType.
				payMethod = data.getIntExtra("payType", payMethod);
				payTypeView.setText(getResources().getStringArray(R.array.order_pay_types)[payMethod]);
			}
		} else if (requestCode == UPPayAssistEx.REQUEST_CODE && data != null) {
			// UnionPay answers success, fail or cancel; only success leaves this screen.
			if ("success".equalsIgnoreCase(data.getExtras().getString("pay_result"))) {
				goToOrderList();
			}
		}
	}

	/**
	 * Pays from the account balance; the result comes back as 20004.
	 */
	void startOrderCancelTask(String orderNum, int payType) {
		// The wait dialog is tied to the thread before it starts, so it is showing while the
		// request runs.
		Thread thread = new BalancePayThread(orderNum, payType);
		startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}

	void queryPayResultInfo(String orderNum, int payType) {
		// Goes through the same balance payment thread with the given number and type.
		startOrderCancelTask(orderNum, payType);
	}

	void payWithBalance(HashMap<String, String> payInfo) {
		// Pays the loaded order through the balance thread with pay type 1.
		startOrderCancelTask(orderInfo.orderNum, 1);
	}

	void payWithUnionpay(HashMap<String, String> payInfo) {
		// Hands UnionPay the trade number from payInfo's "tn" entry; the outcome comes back to
		// onActivityResult under UPPayAssistEx.REQUEST_CODE.
		UPPayAssistEx.startPayByJAR(this, PayActivity.class, null, null, payInfo.get("tn"), "");
	}

	/**
	 * Signs the order and hands it to Alipay on a worker thread; its answer comes back as 1.
	 */
	void payWithAlipay(String suffix) {
		// Same total as showEndPrice: the voucher is taken off and the result floored at 0 before
		// the insurance is added.
		int amount = unitPrice * personNum - voucherAmount;
		// As a double, the fee prints with a decimal point, e.g. 620 becomes "620.0".
		double total = (amount >= 0 ? amount : 0) + insuranceMoney;
		StringBuilder info = new StringBuilder();
		info.append("partner=\"").append("YOUR_ALIPAY_PARTNER_ID");
		// suffix is appended to the order number to form the trade number.
		info.append("\"&out_trade_no=\"").append(orderInfo.orderNum + suffix);
		info.append("\"&subject=\"").append(orderInfo.courtShortName);
		info.append("\"&body=\"").append(orderInfo.courtShortName);
		info.append("\"&total_fee=\"").append("" + total);
		info.append("\"&service=\"mobile.securitypay.pay");
		info.append("\"&_input_charset=\"UTF-8");
		info.append("\"&payment_type=\"1");
		info.append("\"&seller_id=\"").append("seller@shop.example");
		// Each value is wrapped in double quotes, and the string ends on a closing quote.
		info.append("\"&it_b_pay=\"8h").append("\"");
		String sign = RsaSigner.signWithRsa(info.toString(), "");
		// A null signature leaves the sign field empty instead of failing; any other signature is
		// URL-encoded with the platform default charset.
		String signInfo = info + "&sign=\"" + (sign == null ? "" : URLEncoder.encode(sign)) + "\"&sign_type=\"RSA\"";
		new Thread(new OrderAlipayRunnable(this, signInfo)).start();
	}

	void returnToMain() {
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	/**
	 * Uses the same extras as a confirmed order, so OrderActivity opens in its new-order mode.
	 */
	void goToOrderList() {
		Intent intent = new Intent(this, OrderActivity.class);
		intent.putExtra("order", "success");
		intent.putExtra("flag", "newOrder");
		startActivity(intent);
		finish();
	}

	/**
	 * The voucher pays the whole order; 20004 on success.
	 */
	class AccountPayThread extends Thread {
		private String orderNum;
		private String voucherId;

		AccountPayThread(String orderNum, String voucherId) {
			this.orderNum = orderNum;
			this.voucherId = voucherId;
		}

		@Override
		public void run() {
			VoucherOrderRequest request = new VoucherOrderRequest(orderNum, voucherId);
			request.execute();
			// No payload is sent; the code alone tells the handler that the voucher paid the
			// order.
			sendResult(request.isSuccess(), 20004, null, request.getErrorMessageId());
		}
	}

	/**
	 * Applies the voucher to the order; 20001 with the reply's values on success.
	 */
	class PaymentThread extends Thread {
		@Override
		public void run() {
			// payMethod is sent as text, e.g. 2 becomes "2".
			CouponPayRequest request = new CouponPayRequest(
					GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", ""), orderInfo.orderNum,
					accountVoucher.couponKey, payMethod + "");
			request.execute();
			// The reply's coupons travel as the message's obj.
			sendResult(request.isSuccess(), 20001, request.getCoupons(), request.getErrorMessageId());
		}
	}

	/**
	 * Asks for the WeChat pay parameters; 20002 with them on success.
	 */
	class WechatPayThread extends Thread {
		private String orderNum;
		private int payType;

		WechatPayThread(String orderNum, int payType) {
			this.orderNum = orderNum;
			this.payType = payType;
		}

		@Override
		public void run() {
			PayOrderRequest request = new PayOrderRequest(orderNum, payType);
			request.execute();
			// getPayParams() becomes the message obj for the WeChat step.
			sendResult(request.isSuccess(), 20002, request.getPayParams(), request.getErrorMessageId());
		}
	}

	/**
	 * Asks for the UnionPay trade number; 20003 with it on success.
	 */
	class LocalPayThread extends Thread {
		private String orderNum;
		private int payType;

		LocalPayThread(String orderNum, int payType) {
			this.orderNum = orderNum;
			this.payType = payType;
		}

		@Override
		public void run() {
			PayTypeRequest request = new PayTypeRequest(orderNum, payType);
			request.execute();
			// The payInfo map, from which payWithUnionpay reads "tn", is sent as obj.
			sendResult(request.isSuccess(), 20003, request.payInfo, request.getErrorMessageId());
		}
	}

	/**
	 * Pays from the balance; 20004 on success.
	 */
	class BalancePayThread extends Thread {
		private String orderNum;
		private int payType;

		BalancePayThread(String orderNum, int payType) {
			this.orderNum = orderNum;
			this.payType = payType;
		}

		@Override
		public void run() {
			OrderPayRequest request = new OrderPayRequest(orderNum, payType);
			request.execute();
			sendResult(request.isSuccess(), 20004, request.getPayResult(), request.getErrorMessageId());
		}
	}

	/**
	 * A failure closes the wait dialog and toasts the request's error text (2023).
	 */
	private void sendResult(boolean success, int what, Object obj, final int errorMessageId) {
		// Success goes straight to the handler as a message carrying the given code and obj.
		if (success) {
			payResultHandler.sendMessage(payResultHandler.obtainMessage(what, obj));
			return;
		}
		// Failure is posted as a Runnable, so the dialog and the error text are handled on the
		// handler's thread.
		payResultHandler.post(new Runnable() {
			@Override
			public void run() {
				dismissAsyncDialog();
				Message msg = new Message();
				msg.what = 2023;
				// errorMessageId must be a valid string resource, or getString throws.
				msg.obj = getString(errorMessageId);
				handleMessage2(OrderPayActivity.this, msg);
			}
		});
	}
}
