/*
 * Marks UnionPay as the chosen payment method on the caddy reward screen by showing the selected
 * box on it alone and clearing the other three.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

/**
 * 杆弟打赏 - 选择支付方式 - 银联支付
 * 
 */
class CaddyRewardScanUnionpaySelectListener implements View.OnClickListener {
    final CaddyRewardScanActivity activity;

    CaddyRewardScanUnionpaySelectListener(CaddyRewardScanActivity caddyRewardScanActivity) {
        this.activity = caddyRewardScanActivity;
    }

    @Override
    public void onClick(View v) {

        this.activity.balanceView.setCheckBoxBg(R.drawable.btn_topup_unselect);  
        this.activity.wechatView.setCheckBoxBg(R.drawable.btn_topup_unselect);   
        this.activity.unionpayView.setCheckBoxBg(R.drawable.btn_topup_select);  //设置选中银联背景
        this.activity.alipayView.setCheckBoxBg(R.drawable.btn_topup_unselect);  
        // The check-box backgrounds only change the view; the chosen method itself is kept in
        // payType.
        this.activity.payType = 2;  //设置支付方式为银联
    }
}
