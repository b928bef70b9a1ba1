/*
 * Handles a click on CaddyRewardScanActivity's Alipay option. It resets the other three options'
 * checkbox backgrounds on the activity and leaves the selection in the shared payType field.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class RewardScanTypeClickListener implements View.OnClickListener {
	final CaddyRewardScanActivity activity;

	RewardScanTypeClickListener(CaddyRewardScanActivity activity) {
		this.activity = activity;
	}

	/**
	 * Makes Alipay the only checked payment option. payType 1 goes with Alipay.
	 */
	@Override
	public void onClick(View v) {
		activity.balanceView.setCheckBoxBg(R.drawable.btn_topup_unselect);
		activity.wechatView.setCheckBoxBg(R.drawable.btn_topup_unselect);
		activity.unionpayView.setCheckBoxBg(R.drawable.btn_topup_unselect);
		activity.alipayView.setCheckBoxBg(R.drawable.btn_topup_select);
		activity.payType = 1;
	}
}
