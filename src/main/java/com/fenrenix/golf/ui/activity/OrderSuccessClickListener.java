/*
 * Button handler created by a ConfirmationOrderHandler: opens OrderActivity with "order" set to
 * "success" and "flag" set to "newOrder", then finishes the confirmation activity so back does not
 * return to it.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class OrderSuccessClickListener implements View.OnClickListener {
    final ConfirmationOrderHandler outer;

    OrderSuccessClickListener(ConfirmationOrderHandler confirmationOrderHandler) {
        this.outer = confirmationOrderHandler;
    }

    public void onClick(View v) {
        Intent in = new Intent(this.outer.activity, OrderActivity.class);
        in.putExtra("order", "success");
        in.putExtra("flag", "newOrder");
        this.outer.activity.startActivity(in);
        this.outer.activity.finish();
    }
}
