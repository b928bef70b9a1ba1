package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class BookSiteOrderShareClickListener implements View.OnClickListener
{

    BookSiteOrderShareClickListener(BookSiteOrderDetailActivity bookSiteOrderDetailActivity)
    {
        this.activity = bookSiteOrderDetailActivity;
    }

    /**
     * Opens the QR share screen with _id "orderShare", the court short name and the act date.
     * order_book must be set before the click.
     */
    public void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setClass(activity, ShareQrCodeActivity.class);
        intent.putExtra("_id", "orderShare");
        intent.putExtra("reserveName", activity.order_book.courtShortName);
        intent.putExtra("dateTime", activity.order_book.actDate);
        activity.startActivity(intent);
    }

    final BookSiteOrderDetailActivity activity;
}
