/*
 * Shows voucher usage and site booking explanations fetched from the server. onCreate binds the
 * views, then starts ExplainLoadThread, which runs ParamsRequest. Only on success does it post
 * message 1002 with the params map to AccountVoucherExplainHandler. showExplain fills both text
 * views from that map and reveals the scroll view. When the request fails nothing is posted, so
 * the scroll view keeps the visibility its layout gives it.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.request.ParamsRequest;

import java.util.HashMap;
import java.util.Map;

public class AccountVoucherExplainActivity extends BaseActivity {

	private TextView vouchersExplainText;
	private TextView siteExplainText;
	
	Map<String, String> explainMap = new HashMap<String, String>();

	private ScrollView scrollView;

	private Handler handler5 = new AccountVoucherExplainHandler(this);

	/**
	 * Touches views, so it must run on the UI thread; a key missing from the map makes get return
	 * null for that text.
	 */
	void showExplain(Map<String, String> explainMap) {
		vouchersExplainText.setText(explainMap.get("vouchers_explain"));
		siteExplainText.setText(explainMap.get("site_explain"));
		scrollView.setVisibility(View.VISIBLE);
	}

	private void setupTitleViews() {
		int[] objs = { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button };
		addPreDrawListeners(objs);
	}

	private void findViews() {
		vouchersExplainText = (TextView) findViewById(R.id.accountvoucher_explain);
		siteExplainText = (TextView) findViewById(R.id.booksite_explain);
		scrollView = (ScrollView) findViewById(R.id.acountvouchers_scview);
	}

	private void setupTitleBar() {
		setTitleText("使用说明");
		setLeftButtonText("返回", new AccountVoucherBackListener(this));
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_voucher_explain_activity);

		setupTitleBar();
		setupTitleViews();
		// Must come before the thread starts, so the text and scroll fields are set before
		// showExplain can use them.
		findViews();
		new ExplainLoadThread().start();
	}

	class ExplainLoadThread extends Thread {
		

		@Override
		public void run() {
			super.run();
			ParamsRequest paramsRequest = new ParamsRequest();
			paramsRequest.execute();
			if (paramsRequest.isSuccess()) {

				Message message = new Message();
				message.what = 1002;
				message.obj = paramsRequest.getParams();
				handler5.sendMessage(message);
			}
		}
	}

}
