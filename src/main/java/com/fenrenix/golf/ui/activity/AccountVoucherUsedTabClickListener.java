/*
 * Switches the voucher screen to its used/expired tab. The click restyles both tab labels so the
 * unusable tab looks selected. It then shows either an empty-state message or a list bound to a
 * new adapter over the activity's unusable vouchers. All state lives in fields of the owning
 * activity, which must have its views set before the first click.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.view.View;

import com.fenrenix.golf.R;
import com.fenrenix.golf.adapter.VoucherAdapter;

/**
* <p>Title: AccountVoucherUsedTabClickListener</p>
* <p>Description: 代金券不可使用点击事件监听</p>
* 
*/
class AccountVoucherUsedTabClickListener implements View.OnClickListener
{
	
	final AccountVoucherActivity activity;

	AccountVoucherUsedTabClickListener(AccountVoucherActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		activity.noUseVoucherText.setBackgroundResource(R.drawable.shape_one_voucher);
    	activity.canUseVoucherText.setBackgroundColor(Color.parseColor("#ffffff"));
    	activity.noUseVoucherText.setTextColor(activity.getResources().getColor(R.color.default_color));
    	activity.canUseVoucherText.setTextColor(Color.parseColor("#000000"));
    	
		// A null list and an empty list are handled the same way: the empty layout shows its
		// message and no adapter is built.
		if(activity.unusableVouchers == null || activity.unusableVouchers.size() == 0)
    	{
			activity.noVoucherLayout.setVisibility(View.VISIBLE);
			activity.voucherListView.setVisibility(View.GONE);
			activity.noVoucherText.setText("您现在还没有已用/过期的代金券哦 ~");
    	}
    	else
    	{
    		activity.noVoucherLayout.setVisibility(View.GONE);
    		activity.voucherListView.setVisibility(View.VISIBLE);
        	// A new adapter is created on every click, so the list reflects the activity's current
        	// unusable vouchers rather than whatever the other tab bound.
        	activity.voucherAdapter = new VoucherAdapter(activity, activity.unusableVouchers);
        	activity.voucherListView.setAdapter(activity.voucherAdapter);
    	}
    	
	}
	
}
