/*
 * A click starts the activity's BookOrderThread for the order number of its current orderInfo and
 * returns without waiting for it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * 订单预定按钮的点击事件
 */
class DeleteClickListener implements android.view.View.OnClickListener
{
    final BookSiteOrderDetailActivity activity;

    DeleteClickListener(BookSiteOrderDetailActivity bookordernfodetailactivity)
    {
        activity = bookordernfodetailactivity;
    }

    @Override
    public void onClick(View view)
    {
        // orderInfo must already be set when the click comes, or this line throws.
        activity.new BookOrderThread(activity.orderInfo.orderNum).start();
    }
}
