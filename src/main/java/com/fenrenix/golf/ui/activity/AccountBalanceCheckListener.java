/*
 * Keeps the yinlian payment option exclusive of the zhifubao and weixin options. Checking its box
 * highlights its image, dims the other two images and unchecks their boxes. Unchecking it only
 * dims its own image.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.CompoundButton;

import com.fenrenix.golf.R;

class AccountBalanceCheckListener implements
		CompoundButton.OnCheckedChangeListener {
	final AccountBalanceActivity activity;

	AccountBalanceCheckListener(AccountBalanceActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.zhifubaoImage.setImageResource(R.drawable.btn_topup_unselect);
			activity.weixinImage.setImageResource(R.drawable.btn_topup_unselect);
			activity.yinlianImage.setImageResource(R.drawable.btn_topup_select);
			activity.weixinCheckBox.setChecked(false);
			activity.zhifubaoCheckBox.setChecked(false);
		} else {
			activity.yinlianImage.setImageResource(R.drawable.btn_topup_unselect);
		}
	}

}
