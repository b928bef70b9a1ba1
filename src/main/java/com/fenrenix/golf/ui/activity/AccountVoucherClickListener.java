/*
 * Opens the voucher list from MainActivity, putting "from" as "PersonalCenterActivity" and
 * "isfive" as false in the intent for the voucher screen to read.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class AccountVoucherClickListener implements View.OnClickListener {

	MainActivity activity;

	AccountVoucherClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 进入代金券列表
		Intent intent = new Intent(activity, AccountVoucherActivity.class);
		intent.putExtra("from", "PersonalCenterActivity");
		intent.putExtra("isfive", false);
		activity.startActivity(intent);
	}
}
