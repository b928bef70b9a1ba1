/*
 * Selects the third payment choice: wechatView's checkbox gets the selected image, the balance,
 * unionpay and alipay views get the unselected one, and payType on the activity becomes 3.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class CaddyRewardSelectListener implements View.OnClickListener {

    final CaddyRewardActivity activity;

    CaddyRewardSelectListener(CaddyRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.balanceView.setCheckBoxBg(R.drawable.btn_topup_unselect);
        activity.wechatView.setCheckBoxBg(R.drawable.btn_topup_select);
        activity.unionpayView.setCheckBoxBg(R.drawable.btn_topup_unselect);
        activity.alipayView.setCheckBoxBg(R.drawable.btn_topup_unselect);
        activity.payType = 3;

    }

}
