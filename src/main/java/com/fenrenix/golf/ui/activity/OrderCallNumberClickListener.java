/*
 * Asks for confirmation before calling the order's number. It shows a custom dialog whose confirm
 * and cancel buttons get listeners built from this one.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class OrderCallNumberClickListener implements View.OnClickListener {

    final OrderActivity activity;

    OrderCallNumberClickListener(OrderActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View arg0) {
        OwnerClickListener ok = new OwnerClickListener(this);

        CallCancelClickListener cancel = new CallCancelClickListener(this);

        activity.showCustomDialog(activity, "提示", "确定呼出号码?", "确定", "取消",
                ok, cancel);
    }
}
