/*
 * Opens BookSiteMapActivity for the order shown in BookSiteOrderDetailActivity, passing its order
 * number as the "order_number" extra.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class MapClickListener implements View.OnClickListener {
    final BookSiteOrderDetailActivity activity;

    MapClickListener(BookSiteOrderDetailActivity bookSiteorderdetailactivity) {
        super();
        this.activity = bookSiteorderdetailactivity;
    }

    public void onClick(View view) {
         Intent intent = new Intent();
         intent.setClass(this.activity, BookSiteMapActivity.class);
         // orderInfo must already be loaded when clicked; a null orderInfo throws here.
         intent.putExtra("order_number",this.activity.orderInfo.orderNum);
         this.activity.startActivity(intent);
    }
}
