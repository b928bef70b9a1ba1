/*
 * Click listener for the UnionPay row on the caddy reward screen. It writes only view backgrounds
 * and the activity's shared payType field, and the four setCheckBoxBg calls keep exactly one row
 * drawn as selected however many times rows are clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class CaddyRewardUnionpaySelectListener implements View.OnClickListener {
    final CaddyRewardActivity activity;

    CaddyRewardUnionpaySelectListener(CaddyRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Marks unionpayView as the only selected payment option and records payType 2 for it.
        activity.balanceView.setCheckBoxBg(R.drawable.btn_topup_unselect);
        activity.wechatView.setCheckBoxBg(R.drawable.btn_topup_unselect);
        activity.unionpayView.setCheckBoxBg(R.drawable.btn_topup_select);
        activity.alipayView.setCheckBoxBg(R.drawable.btn_topup_unselect);
        activity.payType = 2;
    }
}
