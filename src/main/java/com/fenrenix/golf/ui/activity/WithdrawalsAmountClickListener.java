/*
 * Click handler on WithdrawalsActivity that writes the balance field, in string form, into
 * moneyInput and replaces whatever was typed there.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class WithdrawalsAmountClickListener implements View.OnClickListener
{

	final WithdrawalsActivity activity;
	
	WithdrawalsAmountClickListener(WithdrawalsActivity a)
	{
		this.activity = a;
	}

	public void onClick(View arg0)
	{
		// 将金额输入框内容填写为可用余额
		activity.moneyInput.setText(activity.balance + "");
	}

}
