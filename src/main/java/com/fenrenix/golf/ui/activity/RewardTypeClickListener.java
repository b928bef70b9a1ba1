/*
 * Marks the wechat option as the chosen payment on the caddy reward screen. Its check box gets the
 * selected background, the balance, unionpay and alipay boxes get the unselected one, and payType
 * becomes 3.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class RewardTypeClickListener implements View.OnClickListener {

    final CaddyRewardScanActivity activity;

    RewardTypeClickListener(CaddyRewardScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.balanceView.setCheckBoxBg(R.drawable.btn_topup_unselect);
        activity.wechatView.setCheckBoxBg(R.drawable.btn_topup_select);
        activity.unionpayView.setCheckBoxBg(R.drawable.btn_topup_unselect);
        activity.alipayView.setCheckBoxBg(R.drawable.btn_topup_unselect);
        activity.payType = 3;

    }

}
