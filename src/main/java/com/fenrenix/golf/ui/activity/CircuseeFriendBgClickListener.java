/*
 * Selects the union pay option: its check box gets the selected background, the balance, WeChat
 * and Alipay boxes get the unselected one, and the activity records pay type 2.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class CircuseeFriendBgClickListener implements View.OnClickListener {
    final CircuseeFriendDetailActivity activity;

    CircuseeFriendBgClickListener(CircuseeFriendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.balancePayView.setCheckBoxBg(R.drawable.btn_topup_unselect);
        this.activity.wechatPayView.setCheckBoxBg(R.drawable.btn_topup_unselect);
        this.activity.unionPayView.setCheckBoxBg(R.drawable.btn_topup_select);
        this.activity.alipayView.setCheckBoxBg(R.drawable.btn_topup_unselect);
        // All four boxes are set on each click, so only one shows as selected whichever option was
        // chosen before.
        this.activity.selectedPayType = 2;
    }
}
