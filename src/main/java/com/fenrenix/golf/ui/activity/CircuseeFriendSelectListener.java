/*
 * Makes the alipay option the chosen payment. Each click gives the balance, wechat and union pay
 * views the unselected image, gives the alipay view the selected image and writes 1 to
 * selectedPayType.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class CircuseeFriendSelectListener implements View.OnClickListener {
    final CircuseeFriendDetailActivity activity;

    CircuseeFriendSelectListener(CircuseeFriendDetailActivity activity) {
        this.activity = activity;
    }

    // 每个支付方式项目的点击事件，用于控制选定状态的显露
    @Override
    public void onClick(View v) {
        // All four views are set on every click, so afterwards only the alipay view of these four
        // shows the selected image.
        activity.balancePayView.setCheckBoxBg(R.drawable.btn_topup_unselect);
        activity.wechatPayView.setCheckBoxBg(R.drawable.btn_topup_unselect);
        activity.unionPayView.setCheckBoxBg(R.drawable.btn_topup_unselect);
        activity.alipayView.setCheckBoxBg(R.drawable.btn_topup_select);
        activity.selectedPayType = 1;
    }
}
