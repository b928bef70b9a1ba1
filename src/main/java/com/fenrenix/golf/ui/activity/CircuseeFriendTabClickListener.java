/*
 * Makes wechatPayView the chosen payment option: it gets the selected background, while
 * balancePayView, unionPayView and alipayView get the unselected one.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class CircuseeFriendTabClickListener implements View.OnClickListener {

    final CircuseeFriendDetailActivity activity;

    CircuseeFriendTabClickListener(CircuseeFriendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.balancePayView
                .setCheckBoxBg(R.drawable.btn_topup_unselect);
        activity.wechatPayView
                .setCheckBoxBg(R.drawable.btn_topup_select);
        activity.unionPayView
                .setCheckBoxBg(R.drawable.btn_topup_unselect);
        activity.alipayView
                .setCheckBoxBg(R.drawable.btn_topup_unselect);
        // Set after the backgrounds, so the stored pay type matches the option drawn as selected.
        activity.selectedPayType = 3;
    }
}
