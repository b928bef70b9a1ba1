/*
 * Handles FindOrderActivity's result messages. Code 1 carries a list of orders: it is copied into
 * a new list, which either creates and sets the adapter on first use or replaces the adapter's
 * entities and refreshes it. Every other code closes the waiting dialog and passes the message to
 * the activity's handleMessage2.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.adapter.FindOrderAdapter;

import java.util.ArrayList;
import java.util.List;

class FindOrderHandler extends Handler {
    final FindOrderActivity activity;

    FindOrderHandler(FindOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // 关闭等待框
                activity.dismissAsyncDialog();
                // 解析收到的相关数据

                List orders = (List) msg.obj;

                // A null or empty list returns after the dialog is closed, so the list view keeps
                // whatever it showed before.
                if (orders == null || orders.size() == 0)
                    return;

                List orderList = new ArrayList();

                orderList.addAll(orders);
                if (activity.adapter == null) {
                    activity.adapter = new FindOrderAdapter(activity,orderList);
                    activity.listView.setAdapter(activity.adapter);
                } else {
                    activity.adapter.setEntities(orderList);
                    activity.adapter.notifyDataSetChanged();
                }

                break;
            default:
                activity.dismissAsyncDialog();
                activity.handleMessage2(activity, msg);
                break;
        }
    }
}
