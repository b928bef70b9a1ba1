/*
 * Lists the member's vouchers and, when opened from a payment screen, lets the user choose one.
 * onCreate reads the "from" and "isfive" extras before initView, because initView branches on
 * fromPage and calls equals on it, so the "from" extra must always be supplied. VoucherLoadThread
 * runs AccountVoucherRequest with the stored login token. It posts 1001 with the voucher list to
 * AccountVoucherHandler on success, or an empty 1002 on failure.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.AccountVoucher;
import com.fenrenix.golf.request.AccountVoucherRequest;
import com.fenrenix.golf.adapter.VoucherAdapter;

import java.util.ArrayList;
import java.util.List;

public class AccountVoucherActivity extends BaseActivity {

	RelativeLayout noVoucherLayout;

	TextView noVoucherText;

	TextView noUseVoucherText;

	ListView voucherListView;

	TextView canUseVoucherText;

	private Handler handler = new AccountVoucherHandler(this);

	String fromPage;

	List<AccountVoucher> vouchers = new ArrayList<>();

	List<AccountVoucher> usableVouchers = new ArrayList<>();

	List<AccountVoucher> unusableVouchers = new ArrayList<>();

	VoucherAdapter voucherAdapter;
	/**
	 * Taken from the "isfive" extra; false when the extra is absent.
	 */
	boolean isFive = false;

	private RelativeLayout notUseLayout;
	private LinearLayout useLayout;
	private Activity activity;

	private void setRightButton(String text) {
		Button button = (Button) findViewById(R.id.right_button);
		button.setText(text.trim());
		button.setVisibility(View.VISIBLE);
		button.setTextSize(16);
		button.setBackgroundResource(Color.parseColor("#00000000"));
		button.setOnClickListener(new VoucherExplainClickListener(this));
	}

	private void initView() {
		voucherListView = (ListView) findViewById(R.id.voucher_lv);
		useLayout = (LinearLayout) findViewById(R.id.voucher_use_linearlayout);
		notUseLayout = (RelativeLayout) findViewById(R.id.voucher_notuse_relativelayout);
		noVoucherLayout = (RelativeLayout) findViewById(R.id.no_voucher_ra);
		canUseVoucherText = (TextView) findViewById(R.id.can_use_voucher);
		noVoucherText = (TextView) findViewById(R.id.no_voucher_tv);
		noUseVoucherText = (TextView) findViewById(R.id.no_use_voucher);
		activity = this;

		canUseVoucherText.setOnClickListener(new VoucherTabClickListener(this));
		noUseVoucherText
				.setOnClickListener(new AccountVoucherUsedTabClickListener(this));

		// Both payment callers hide the normal use layout and show the confirm layout, whose click
		// runs VoucherConfirmClickListener; any other fromPage keeps the default layout.
		if (fromPage.equals("OrderPayActivity")
				|| fromPage.equals("HoleInOneWebPayActivity")) {
			useLayout.setVisibility(View.GONE);
			notUseLayout.setVisibility(View.VISIBLE);

			notUseLayout.setOnClickListener(new VoucherConfirmClickListener(
					this));
		}

		// Item selection is wired only for these two callers, each with its own listener; from any
		// other page a tapped voucher triggers nothing here.
		if (fromPage.equals("OrderPayActivity")) {
			voucherListView
					.setOnItemClickListener(new AccountVoucherItemClickListener(
							this));
		}

		if (fromPage.equals("HoleInOneWebPayActivity")) {
			voucherListView
					.setOnItemClickListener(new AccountVoucherHoleInOneItemClickListener(
							this));
		}
	}

	private void loadVouchers() {
		Log.e("MemberShipActivity", "NetUpdate");
		String token = GolfHousekeeper.defaultPrefs.getString(
				"Member-Login-Auth", null);
		Thread localLoadThread = new VoucherLoadThread(token);
		startThreadDialog(R.string.common_waiting_please, localLoadThread);
		localLoadThread.start();
	}

	private class VoucherLoadThread extends Thread {
		private String token;

		public VoucherLoadThread(String token) {
			this.token = token;
		}

		@Override
		public void run() {
			Message message = handler.obtainMessage(1001);
			AccountVoucherRequest req = new AccountVoucherRequest(token);
			req.execute();
			// Unlike the balance screen, failure sends a separate empty 1002 instead of a 1001
			// with a null payload.
			if (req.isSuccess()) {
				message.obj = req.getVouchers();
				handler.sendMessage(message);
			} else {
				handler.sendEmptyMessage(1002);
			}
		}
	}

	private void setupTitleViews() {
		int[] objs = { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button };
		addPreDrawListeners(objs);
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		fromPage = intent.getStringExtra("from");
		isFive = intent.getBooleanExtra("isfive", false);
	}

	private void setupTitleBar() {
		setTitleText("代金券");
		setLeftButtonText("返回", new VoucherBackClickListener(this));
		setRightButton("使用说明");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_voucher_activity);

		setupTitleBar();
		// Must stay before initView; the other order leaves fromPage null when initView calls
		// equals on it.
		readIntentExtras();
		setupTitleViews();
		initView();
		loadVouchers();
	}

}
