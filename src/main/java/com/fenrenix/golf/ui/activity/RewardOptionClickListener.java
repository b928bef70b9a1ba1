/*
 * Selects the balance option among the four payment choices on the caddy reward screen. Its check
 * box gets the selected background, the other three get the unselected one, and payType becomes 4.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class RewardOptionClickListener implements View.OnClickListener {
    final CaddyRewardActivity owner;

    RewardOptionClickListener(CaddyRewardActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View arg0) {
        owner.balanceView.setCheckBoxBg(R.drawable.btn_topup_select);
        owner.wechatView.setCheckBoxBg(R.drawable.btn_topup_unselect);
        owner.unionpayView.setCheckBoxBg(R.drawable.btn_topup_unselect);
        owner.alipayView.setCheckBoxBg(R.drawable.btn_topup_unselect);
        owner.payType = 4;
    }
}
