/*
 * Click handler that opens OrderPayTypeActivity for a result, and request code 1002 marks that
 * result when it returns to OrderPayActivity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class OrderPayTypeListener implements View.OnClickListener {
	final OrderPayActivity activity;
	
	OrderPayTypeListener(OrderPayActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		Intent intent = new Intent(activity, OrderPayTypeActivity.class);
		activity.startActivityForResult(intent,
				1002
		);
	}
}
