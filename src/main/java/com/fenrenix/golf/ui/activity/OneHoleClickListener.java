/*
 * On the booking order detail screen, opens ShowApplicantActivity when the order's state is 6 or
 * 2, passing the order number and play date, and then shows the right title image.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class OneHoleClickListener implements View.OnClickListener {
    final BookSiteOrderDetailActivity activity;

    OneHoleClickListener(BookSiteOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any other orderState ignores the click and leaves rightImage as it was.
        if(this.activity.orderInfo.orderState == 6 || this.activity.orderInfo.orderState == 2) {
            Intent intent = new Intent();
            intent.setClass(this.activity, ShowApplicantActivity.class);
            intent.putExtra("from", "OrderOther");
            intent.putExtra("orderId", this.activity.orderInfo.orderNum);
            intent.putExtra("actDate", this.activity.orderInfo.actDate);
            // Request code 105 identifies this result in the detail activity's onActivityResult.
            this.activity.startActivityForResult(intent, 105);
            this.activity.rightImage.setVisibility(View.VISIBLE);
        }

    }
}
