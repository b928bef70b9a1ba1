/*
 * Opens the QR share screen for a booked-site order, passing the id "orderShare" along with the
 * order's short court name and activity date taken from the detail screen's orderInfo.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class BookSiteOrderShareClickListener implements View.OnClickListener
{

    BookSiteOrderShareClickListener(BookSiteOrderDetailActivity bookSiteOrderDetailActivity)
    {
        this.activity = bookSiteOrderDetailActivity;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setClass(activity, ShareQrCodeActivity.class);
        intent.putExtra("_id", "orderShare");
        // orderInfo must already be loaded, because its fields are read with no null check.
        intent.putExtra("reserveName", activity.orderInfo.courtShortName);
        intent.putExtra("dateTime", activity.orderInfo.actDate);
        activity.startActivity(intent);
    }

    final BookSiteOrderDetailActivity activity;
}
