/*
 * Click handler that opens AccountVoucherActivity for a result under request code 1001, passing
 * the voucher flag, the insurance amount and the order's policy holder.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class OrderPayVoucherListener implements View.OnClickListener {
	final OrderPayActivity activity;
	
	OrderPayVoucherListener(OrderPayActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {

		Intent intent;
		
		// This is true only when unit price times person count is zero, for example 0 × 4 or 300 ×
		// 0, and it is sent as orderselect.
		boolean group = (activity.unitPrice * activity.personNum == 0);
		intent = new Intent(activity, AccountVoucherActivity.class);
		// (from,isfive,orderselect, premiumNum, orderInfo.policy_holder)
		intent.putExtra("from", "OrderPayActivity");
		intent.putExtra("isfive", activity.useVoucher);
		intent.putExtra("orderselect", group);
		intent.putExtra("premiumNum", activity.insuranceMoney);
		// 此处传递保单人
		intent.putExtra("policy_holder", activity.orderInfo.policy_holder);

		activity.startActivityForResult(intent, 1001);
	}
}
