/*
 * Click handler that opens WithdrawalsRegistActivity for a result under request code 1000. It
 * passes the activity's withdrawals object as a serializable extra and WithdrawalsActivity as the
 * from value.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class WithdrawalsRegistListener implements View.OnClickListener {
	final WithdrawalsActivity activity;
	
	WithdrawalsRegistListener(WithdrawalsActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		Intent intent = new Intent(activity, WithdrawalsRegistActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("withdrawals", activity.withdrawals);
		intent.putExtras(bundle);
		intent.putExtra("from", "WithdrawalsActivity");
		activity.startActivityForResult(intent,
				1000);
	}
}
