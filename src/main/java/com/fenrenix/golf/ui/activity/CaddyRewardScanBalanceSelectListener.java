/*
 * Click listener for the balance row on the caddy reward scan screen. It writes the shared payType
 * field that CaddyRewardScanHandler switches on once an order number arrives, and it resets the
 * other three rows' backgrounds.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class CaddyRewardScanBalanceSelectListener implements View.OnClickListener {
	final CaddyRewardScanActivity activity;

	CaddyRewardScanBalanceSelectListener(final CaddyRewardScanActivity activity) {
		this.activity = activity;
	}

	/**
	 * Makes balance the only checked payment option. payType 4 goes with balance.
	 */
	@Override
	public void onClick(View v) {
		activity.balanceView.setCheckBoxBg(R.drawable.btn_topup_select);
		activity.wechatView.setCheckBoxBg(R.drawable.btn_topup_unselect);
		activity.unionpayView.setCheckBoxBg(R.drawable.btn_topup_unselect);
		activity.alipayView.setCheckBoxBg(R.drawable.btn_topup_unselect);
		activity.payType = 4;
	}
}
