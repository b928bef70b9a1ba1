/*
 * Fills the coach order screen from results posted by a loader: code 100001 carries the coach's
 * own orders and code 100002 the student orders. Each case closes the wait dialog, stores the list
 * on the activity and sets the matching adapter and item-click listener. For student orders it
 * also reads a pending order id from GolfHousekeeper.defaultPrefs, clears it and scrolls the list
 * to that order.
 */
package com.fenrenix.golf.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.adapter.CoachOrderAdapter;
import com.fenrenix.golf.adapter.OrderListAdapter;
import com.fenrenix.golf.entity.StudentOrderListObject;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
class CoachOrderListHandler extends Handler {

    final CoachMyOrderActivity activity;

    CoachOrderListHandler(CoachMyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100001:
                activity.dismissAsyncDialog();
                activity.coachOrders = (ArrayList) msg.obj;
                // Coach orders get an adapter only when the list is non-empty; otherwise
                // setAdapter is not called, whatever the list view already had stays, and a toast
                // reports no orders.
                if (activity.coachOrders != null && activity.coachOrders.size() > 0) {
                    activity.coachOrderAdapter = new CoachOrderAdapter(activity, activity.coachOrders);
                    activity.orderListView.setAdapter(activity.coachOrderAdapter);
                    activity.orderListView.setOnItemClickListener(new CoachOrderItemClickListener(this));
                } else {
                    Toast.makeText(activity.getApplicationContext(), "目前无订单", Toast.LENGTH_SHORT).show();
                }
                break;
            case 100002:
                int position = 0;
                activity.dismissAsyncDialog();
                activity.studentOrders = (ArrayList) msg.obj;
                // Unlike the coach case, the student adapter is still built after this toast when
                // the list is null or empty.
                if (activity.studentOrders == null || activity.studentOrders.size() == 0) {
                    Toast.makeText(activity.getApplicationContext(), "目前无订单", Toast.LENGTH_SHORT).show();
                }
                activity.studentOrderAdapter = new OrderListAdapter(activity, activity.studentOrders);
                activity.orderListView.setAdapter(activity.studentOrderAdapter);
                activity.orderListView.setOnItemClickListener(new StudentOrderItemClickListener(this));
                // COACH_ORDER holds an order id to jump to; a blank or missing value ends handling
                // here, before the key is touched.
                String orderId = GolfHousekeeper.defaultPrefs.getString("COACH_ORDER", null);
                System.out.print("chuansong" + orderId);
                if (StringUtils.isBlank(orderId)) {
                    return;
                }

                // The key is cleared with commit before the search, so the jump happens only on
                // this load.
                SharedPreferences.Editor editor = GolfHousekeeper.defaultPrefs.edit();
                editor.putString("COACH_ORDER", null);
                editor.commit();
                if (activity.studentOrders == null) {
                    return;
                }

                // position counts rows up to the matching id. Example: ids A, B, C with stored B
                // gives 1. With no match it ends at the list size.
                for (StudentOrderListObject studentOrder : activity.studentOrders) {
                    if (orderId.equals(studentOrder.getOrderID())) {
                        System.out.print("dingdan " + studentOrder.getOrderID());
                        break;
                    }
                    position++;
                }
                activity.orderListView.setSelection(position);


                break;
        }
    }
}
