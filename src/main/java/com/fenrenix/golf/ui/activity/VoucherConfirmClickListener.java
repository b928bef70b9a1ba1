/*
 * Returns result 100002, which HoleInOneWebPayActivity treats as dropping the voucher, and
 * finishes when fromPage names a known payment screen. Any other fromPage returns without setting
 * a result or finishing.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class VoucherConfirmClickListener implements View.OnClickListener {
	
	final AccountVoucherActivity activity;
	
	VoucherConfirmClickListener(AccountVoucherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = null;
		if(activity.fromPage.equals("OrderPayActivity")){
			intent = new Intent(activity, OrderPayActivity.class);
		}else  if(activity.fromPage.equals("HoleInOneWebPayActivity")){
			intent = new Intent(activity, HoleInOneWebPayActivity.class);
		} else{
			return;
		}
		
		activity.setResult(100002, intent);
		activity.finish();
		
	}
}
