/*
 * Pay-type click handler that shows the balance option as selected and the WeChat, UnionPay and
 * Alipay options as unselected by swapping their checkbox drawables.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

// 支付方式选择
class CircuseePayTypeListener implements View.OnClickListener {
	final CircuseeFriendDetailActivity activity;

	CircuseePayTypeListener(CircuseeFriendDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View arg0) {
		activity.balancePayView.setCheckBoxBg(R.drawable.btn_topup_select);
		activity.wechatPayView.setCheckBoxBg(R.drawable.btn_topup_unselect);
		activity.unionPayView.setCheckBoxBg(R.drawable.btn_topup_unselect);
		activity.alipayView.setCheckBoxBg(R.drawable.btn_topup_unselect);
		// The activity keeps the choice as the number 4, paired here with the balance option.
		activity.selectedPayType = 4;
	}

}
