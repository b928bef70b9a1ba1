/*
 * Handles a tap on a voucher in the activity's usableVouchers list when a voucher is being picked
 * for hole-in-one insurance. A voucher is returned only when its status is "1", its type is 5 and
 * the activity's isFive flag is set. It goes back in a result Intent under "AccountVoucher" with
 * result code 0x2711, and the activity finishes. Other vouchers get a short toast or no response
 * at all.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.fenrenix.golf.entity.AccountVoucher;

import java.io.Serializable;

//我的代金券监听
class AccountVoucherHoleInOneItemClickListener implements AdapterView.OnItemClickListener
{

    AccountVoucherHoleInOneItemClickListener(final AccountVoucherActivity activity)
    {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
    	String text = null;
        // status must be non-null here, and any status other than "1" ends with a toast saying the
        // voucher has already been used.
        if(!((AccountVoucher)activity.usableVouchers.get(i)).status.equals("1"))
        {
        	text = "对不起您已使用过该券";
            Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        } else
        if(activity.isFive && ((AccountVoucher)activity.usableVouchers.get(i)).type == 5)
        {
            Intent intent = new Intent(activity, HoleInOneWebPayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("AccountVoucher", (Serializable)activity.usableVouchers.get(i));
            intent.putExtras(bundle);
            // 0x2711 is 10001, so this is the result code the calling screen sees with the
            // voucher.
            activity.setResult(0x2711, intent);
            activity.finish();
        } else
        {
        	// This is reached with status "1" when isFive is false or the type is not 5. Type 1
        	// and type 5 each get a toast, and any other type is silently ignored.
        	if(((AccountVoucher)activity.usableVouchers.get(i)).type == 1){
        		text = "此代金券为购买订场专用券，不能用于购买一杆进洞险哦";
        		Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        	}else if(!activity.isFive && ((AccountVoucher)activity.usableVouchers.get(i)).type == 5){
        		text = "此代金券仅供购买50000元现金大奖的一杆进洞险使用";
        		Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        	}
        }
    }

    /**
     * The voucher screen whose list and isFive flag decide every branch.
     */
    final AccountVoucherActivity activity;
}
