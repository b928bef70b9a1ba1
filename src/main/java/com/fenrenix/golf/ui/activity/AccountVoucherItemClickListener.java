/*
 * Handles a tap on a voucher in usableVouchers when a voucher is being chosen to pay an order. The
 * choice depends on the activity's isFive flag and on three extras of the launching Intent:
 * premiumNum (default 0), orderselect (default false) and policy_holder. Together they decide
 * whether the voucher is rejected with a short toast or returned. An accepted voucher goes back
 * under "AccountVoucher" with result code 0x2711, and the activity finishes.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.fenrenix.golf.entity.AccountVoucher;

import java.io.Serializable;

//我的代金券监听
class AccountVoucherItemClickListener implements AdapterView.OnItemClickListener
{
	
    AccountVoucherItemClickListener(final AccountVoucherActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Checks run in order and the first match only shows a short toast. A voucher is returned to
     * the caller only when no check matches. Status "1" is the only status that gets past the first
     * check.
     */
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
    	if(!((AccountVoucher)activity.usableVouchers.get(i)).status.equals("1"))
        {
            Toast.makeText(activity.getApplicationContext(), "\u5BF9\u4E0D\u8D77\u60A8\u5DF2\u4F7F\u7528\u8FC7\u8BE5\u5238", Toast.LENGTH_SHORT).show();
        } else
        if(!activity.isFive && ((AccountVoucher)activity.usableVouchers.get(i)).type == 5 && activity.getIntent().getIntExtra("premiumNum", 0) != 0)
        {
            Toast.makeText(activity.getApplicationContext(), "\u6B64\u4EE3\u91D1\u5238\u4EC5\u4F9B\u8D2D\u4E70\u0035\u0030\u0030\u0030\u0030\u5143\u73B0\u91D1\u5927\u5956\u7684\u4E00\u6746\u8FDB\u6D1E\u9669\u4F7F\u7528", Toast.LENGTH_SHORT).show();
        } else
        if(activity.getIntent().getBooleanExtra("orderselect", false) && ((AccountVoucher)activity.usableVouchers.get(i)).type == 1)
        {
            Toast.makeText(activity.getApplicationContext(), "\u8BE5\u7403\u573A\u65E0\u6CD5\u4F7F\u7528\u8BA2\u573A\u5238\uFF0C\u8BE5\u8BA2\u573A\u5238\u4EC5\u7528\u4E8E\u7BA1\u5BB6\u7EBF\u4E0A\u652F\u4ED8\u8BA2\u573A\u8D39\u7528\u4F7F\u7528", Toast.LENGTH_SHORT).show();
        } else
        if(activity.getIntent().getIntExtra("premiumNum", 0) == 0 && !activity.isFive && ((AccountVoucher)activity.usableVouchers.get(i)).type == 5 && !TextUtils.isEmpty(activity.getIntent().getStringExtra("policy_holder")))
        {
            Toast.makeText(activity.getApplicationContext(), "\u4E00\u6746\u8FDB\u6D1E\u0035\u0030\u0030\u0030\u0030\u5143\u73B0\u91D1\u5927\u5956\u5DF2\u8D60\u9001\uFF0C\u65E0\u987B\u518D\u7528\u4EE3\u91D1\u5238\u8D2D\u4E70", Toast.LENGTH_SHORT).show();
        } else
        if(activity.getIntent().getIntExtra("premiumNum", 0) == 0 && !activity.isFive && ((AccountVoucher)activity.usableVouchers.get(i)).type == 5 && TextUtils.isEmpty(activity.getIntent().getStringExtra("policy_holder")))
        {
            Toast.makeText(activity.getApplicationContext(), "\u6B64\u4EE3\u91D1\u5238\u4EC5\u4F9B\u8D2D\u4E70\u0035\u0030\u0030\u0030\u0030\u5143\u73B0\u91D1\u5927\u5956\u7684\u4E00\u6746\u8FDB\u6D1E\u9669\u4F7F\u7528", Toast.LENGTH_SHORT).show();
        } else
        {
            // Example: a voucher with status "1" and type 1, with orderselect absent, fails the
            // third check and is returned here. A type 5 voucher with isFive true also skips every
            // type 5 check.
            Intent intent = new Intent(activity, OrderPayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("AccountVoucher", (Serializable)activity.usableVouchers.get(i));
            intent.putExtras(bundle);
            // 0x2711 is 10001, the same code the hole-in-one voucher listener returns.
            activity.setResult(0x2711, intent);
            activity.finish();
        }
    }

    /**
     * The voucher screen whose list, isFive flag and launching Intent drive each check.
     */
    final AccountVoucherActivity activity;
}
