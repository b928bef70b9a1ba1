/*
 * Pays one goods order. onCreate reads the goods from the intent and the member stored under the
 * saved login auth, computes the total and fills in the screen. The radio group keeps payType, and
 * the pay button branches on it: balance is checked locally before a PayThread starts, Alipay is
 * signed and run on its own thread, and WeChat needs its app installed first. Worker threads read
 * goods, payType and total and report only through mHandler. A UnionPay return of success under
 * request code 10 stores the order number and returns 111001.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.Goods;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.MemberInfoRequest;
import com.fenrenix.golf.request.OrderPayRequest;
import com.fenrenix.golf.request.PayOrderRequest;
import com.fenrenix.golf.request.PayTypeRequest;
import com.fenrenix.golf.util.AppUtils;
import com.fenrenix.golf.util.RsaSigner;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.net.URLEncoder;

/**
 * Pays a goods order from the shopping order list. Results reach mHandler: 1 Alipay, 2025 the
 * UnionPay trade number, 2026 the WeChat pay parameters, 2027 the balance payment, 2207 the
 * refreshed member, 10000 a balance too low.
 */
public class OrderVoucherPayActivity extends BaseActivity implements View.OnClickListener {

	Goods goods;
	MemberInfo memberInfo;
	IWXAPI wxApi;
	/**
	 * 0 balance, 1 Alipay, 2 WeChat, 3 UnionPay.
	 */
	int payType = 0;
	/**
	 * Order total in yuan, set once in onCreate and read by the balance check, the displayed price
	 * and the Alipay total_fee.
	 */
	double total;

	private TextView balanceView;

	Handler mHandler = new NoopHolder(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_voucher_pay);
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");

		goods = (Goods) getIntent().getSerializableExtra("goodsInfo");
		// Null when no member is stored for the saved auth; the balance text then stays unset and
		// a balance payment is refused with 10000.
		memberInfo = MemberInfoDao.findByAuth(GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", ""));
		// Price times quantity: an aPrice of 12.5 with num 3 gives 37.5.
		total = new BigDecimal(goods.aPrice).multiply(BigDecimal.valueOf(goods.num)).doubleValue();

		setTitleText("支付");
		setLeftButtonText("返回", new OrderVoucherCloseListener(this));
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout, R.id.common_title_linearLayout,
				R.id.left_button, R.id.right_button, R.id.right_little_button });

		ImageView goodsImage = (ImageView) findViewById(R.id.voucher_pay_goods_image);
		ImageLoader.load(goods.icon, goods, goodsImage, this, new OrderVoucherImageLoadCallback(this));
		((TextView) findViewById(R.id.voucher_pay_goods_name)).setText(goods.goodsName);
		((TextView) findViewById(R.id.voucher_pay_total)).setText("总价 " + total + "元");
		balanceView = (TextView) findViewById(R.id.voucher_pay_balance);
		if (memberInfo != null) {
			balanceView.setText(memberInfo.balance + "元");
		}
		((RelativeLayout) findViewById(R.id.voucher_pay_goods_layout)).setOnClickListener(new OrderVoucherPayClickListener(this));
		((RadioGroup) findViewById(R.id.voucher_pay_types)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Index of the checked button among the group's children, so the buttons must be
				// ordered as balance, Alipay, WeChat, UnionPay; any other child placed before them
				// shifts every index.
				payType = group.indexOfChild(group.findViewById(checkedId));
			}
		});
		((Button) findViewById(R.id.voucher_pay_button)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Thread thread;
		switch (payType) {
		case 0:
			// A balance of 30 against a total of 37.5 sends 10000 without a network call; a
			// balance that is not a number throws here.
			if (memberInfo == null || Double.parseDouble(memberInfo.balance) < total) {
				mHandler.sendEmptyMessage(10000);
				return;
			}
			thread = new PayThread(2027);
			break;
		case 1:
			payWithAlipay();
			return;
		case 2:
			if (!AppUtils.isAppInstalled(this, "com.tencent.mm")) {
				Toast.makeText(this, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
				return;
			}
			thread = new PayThread(2026);
			break;
		// Any other payType, 3 included, goes to the UnionPay request.
		default:
			thread = new PayThread(2025);
			break;
		}
		startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}

	/**
	 * Signs the order and hands it to Alipay on a worker thread; its answer comes back as 1.
	 */
	private void payWithAlipay() {
		StringBuilder info = new StringBuilder();
		info.append("partner=\"").append("YOUR_ALIPAY_PARTNER_ID");
		info.append("\"&out_trade_no=\"").append(goods.goodsNum);
		info.append("\"&subject=\"").append(goods.goodsName);
		info.append("\"&body=\"").append(goods.goodsName);
		info.append("\"&total_fee=\"").append("" + total);
		info.append("\"&service=\"mobile.securitypay.pay");
		info.append("\"&_input_charset=\"UTF-8");
		info.append("\"&payment_type=\"1");
		info.append("\"&seller_id=\"").append("seller@shop.example");
		info.append("\"&it_b_pay=\"8h").append("\"");
		String sign = RsaSigner.signWithRsa(info.toString(), "");
		// The signature is URL-encoded and quoted after the order string; a null signature leaves
		// the sign value empty.
		String signInfo = info + "&sign=\"" + (sign == null ? "" : URLEncoder.encode(sign)) + "\"&sign_type=\"RSA\"";
		// PayTask.pay blocks until Alipay returns, so it runs on its own thread and reports back
		// as message 1.
		new Thread(new OrderVoucherPayAlipayRunnable(this, signInfo)).start();
	}

	/**
	 * Pays the goods order by the chosen type and posts the reply under what: 2027 the result
	 * code, 2026 the WeChat parameters, 2025 the UnionPay trade number.
	 */
	class PayThread extends Thread {
		private int what;

		PayThread(int what) {
			this.what = what;
		}

		@Override
		public void run() {
			BaseRequest request;
			Object result;
			if (what == 2027) {
				request = new OrderPayRequest(goods.goodsNum, payType);
				request.execute();
				// The result is the request's code as a String, so a code of 0 is posted as "0".
				result = request.code + "";
			} else if (what == 2026) {
				PayOrderRequest payOrder = new PayOrderRequest(goods.goodsNum, payType);
				payOrder.execute();
				request = payOrder;
				result = payOrder.getPayParams();
			} else {
				PayTypeRequest payTypeRequest = new PayTypeRequest(goods.goodsNum, payType);
				payTypeRequest.execute();
				request = payTypeRequest;
				result = payTypeRequest.payInfo;
			}
			// On success the what given to the constructor is reused as the message code, so each
			// request's result arrives under its own code.
			if (request.isSuccess()) {
				mHandler.sendMessage(mHandler.obtainMessage(what, result));
				return;
			}
			// Read on the worker; the Runnable then runs on the handler's thread to dismiss the
			// dialog and report the error as 2023.
			final int errorMessageId = request.getErrorMessageId();
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					dismissAsyncDialog();
					Message msg = new Message();
					msg.what = 2023;
					msg.obj = getString(errorMessageId);
					handleMessage2(OrderVoucherPayActivity.this, msg);
				}
			});
		}
	}

	/**
	 * Refetches the member; 2207 then closes the screen.
	 */
	void refreshMemberInfo() {
		new Thread() {
			@Override
			public void run() {
				BaseRequest request = new MemberInfoRequest();
				request.execute();
				// Sent even when the member request fails, as its success is not checked.
				mHandler.sendEmptyMessage(2207);
			}
		}.start();
	}

	/**
	 * Keeps the paid order's number and goes back to the order list with 111001, on which the
	 * list reloads.
	 */
	void saveOrderIdAndFinish() {
		// commit writes the number before returning, so it is stored before finish runs.
		GolfHousekeeper.defaultPrefs.edit().putString("ORDER_ID_INDEX", goods.goodsNum).commit();
		setResult(111001, new Intent());
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// UnionPay answers success, fail or cancel under request code 10; only success leaves.
		if (requestCode == 10 && data != null && "success".equalsIgnoreCase(data.getExtras().getString("pay_result"))) {
			saveOrderIdAndFinish();
		}
	}
}
