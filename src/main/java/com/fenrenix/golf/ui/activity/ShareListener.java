/*
 * The share button opens ShareQrCodeActivity with "_id" set to "orderShare". It also passes the
 * order's court short name and its act date.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 *  订单分享事件监听器
 */
class ShareListener implements View.OnClickListener {
    final BookSiteOrderDetailActivity activity;

    ShareListener(BookSiteOrderDetailActivity booksiteorderdetailactivity)
    {
        activity = booksiteorderdetailactivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setClass(activity, ShareQrCodeActivity.class);
        intent.putExtra("_id", "orderShare");
        intent.putExtra("reserveName", activity.orderInfo.courtShortName);
        intent.putExtra("dateTime", activity.orderInfo.actDate);
        activity.startActivity(intent);
        
    }
}
