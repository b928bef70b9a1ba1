/*
 * Main-thread handler for the order screen that dispatches on msg.what. Case 2 fills or refreshes
 * the order list and scrolls to an order id that was saved in preferences. Cases 4 and 100003
 * apply a cancel or remove result to a single row. Case 100004 opens a stadium detail screen and
 * case 101 opens a weather screen. Cases 2025 and 2026 hand payment data to the UnionPay and
 * WeChat SDKs. Every other code dismisses the wait dialog and is passed on to the activity's
 * handleMessage2.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.util.StringUtils;
import com.fenrenix.golf.entity.BookSiteDetail;
import com.fenrenix.golf.entity.OrderInfo;
import com.fenrenix.golf.adapter.OrderAdapter;
import com.unionpay.uppay.PayActivity;

import com.unionpay.UPPayAssistEx;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

class OrderHandler extends Handler {
    private final OrderActivity activity;

    OrderHandler(OrderActivity actv) {
        activity = actv;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1:
                break;
            case 2:
                activity.dismissAsyncDialog();
                List<OrderInfo> users2 = (List<OrderInfo>) msg.obj;
                // A null or empty page stops the load-more spinner, turns off pull-to-load and
                // leaves the current list untouched.
                if (users2 == null || users2.size() == 0) {
                    activity.orderListView.stopLoadMore();
                    activity.orderListView.setPullLoadEnable(false);
                    return;
                } else {
                    // Fewer than 100 rows means there is no next page, so pull-to-load goes off.
                    // Exactly 100 rows or more keeps it on.
                    if (users2.size() < 100) {
                        activity.orderListView.setPullLoadEnable(false);
                    } else {
                        activity.orderListView.setPullLoadEnable(true);
                    }

                    activity.orders.clear();
                    activity.orders.addAll(users2);
                    // The adapter is created and attached only on the first non-empty page. Later
                    // pages reuse it and only pass it the refreshed list.
                    if (activity.orderRepository == null) {
                        activity.orderRepository = new OrderAdapter(activity, activity.orders, activity.handler);
                        activity.orderListView.setAdapter(activity.orderRepository);
                    }
                    activity.orderRepository.setOrders(activity.orders);
                    String orderIdIndex = GolfHousekeeper.defaultPrefs.getString("ORDER_ID_INDEX", null);
                    if (!StringUtils.isBlank(orderIdIndex)) {
                        SharedPreferences.Editor editor = GolfHousekeeper.defaultPrefs.edit();
                        // The saved order id is cleared and committed before use, so the jump to
                        // that order happens once.
                        editor.putString("ORDER_ID_INDEX", null);
                        editor.commit();
                        Iterator<OrderInfo> iter = activity.orders.iterator();
                        int source = 0;
                        // source counts the orders before the match. For [A, B, C] with target C,
                        // A and B fail and source becomes 2, then C matches and the loop stops.
                        while (iter.hasNext() && !orderIdIndex.equals(iter.next().orderNum)) {
                            source += 1;
                        }
                        // If no order matches, the loop runs through all of them and source equals
                        // size, for example 3 of 3, so it falls back to 0.
                        if (source >= activity.orders.size()) {
                            source = 0;
                        }
                        // An index of 0 causes no scroll. Any other index selects the row one
                        // position further down.
                        if (source != 0) {
                            activity.orderListView.setSelection(source + 1);
                        }
                    }
                }
                break;
            case 3:
                // msg.obj must be a Thread. It is handed to the wait dialog together with the
                // common waiting text.
                Thread timer = (Thread) msg.obj;
                activity.startThreadDialog(R.string.common_waiting_please, timer);
                break;
            case 4:
                activity.dismissAsyncDialog();
                // msg.obj must be a non-null String, and only "true" counts as success. Success
                // cancels the row at arg1 and shows the success toast. This case expects
                // orderRepository to be set already.
                if (!((String) msg.obj).equals("true")) {
                    Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
                } else {
                    int position = msg.arg1;
                    activity.orderRepository.cancelOrder(position);
                    Toast.makeText(activity, "订单处理成功", Toast.LENGTH_SHORT).show();

                }
                break;
            case 100003:
                activity.dismissAsyncDialog();
                // This case is the same as case 4, except that success removes the row at arg1
                // from the adapter instead of cancelling it.
                if (((String) msg.obj).equals("true")) {
                    int position = msg.arg1;
                    activity.orderRepository.removeOrder(position);
                    Toast.makeText(activity, "订单处理成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();

                }

                break;
            case 100004:
                // The detail is kept on the activity and also passed as the Serializable extra
                // "bookSiteDetail" to the stadium detail screen.
                activity.siteDetail = (BookSiteDetail) msg.obj;

                Intent intent = new Intent(activity, BookDetailsStadiumActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bookSiteDetail", activity.siteDetail);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            case 2025:
                String payStr = (String) msg.obj;
                // msg.obj is the payment string handed to UnionPay's pay activity.
                UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, payStr, "");
                break;
            case 2026:
                HashMap<String, String> map = new HashMap<String, String>();
                // msg.obj must be a map with the keys partnerid, prepayid, noncestr, timestamp,
                // packageValue and sign. A missing key leaves that field of the request null.
                map = (HashMap<String, String>) msg.obj;
                PayReq req = new PayReq();
                req.extData = "";
                req.partnerId = map.get("partnerid");
                req.prepayId = map.get("prepayid");
                req.nonceStr = map.get("noncestr");
                req.timeStamp = map.get("timestamp");
                req.packageValue = map.get("packageValue");
                req.sign = map.get("sign");
                activity.wxApi.sendReq(req);
                break;
            case 101:
                List conditionBooks = (List) msg.obj;
                // The screen opens only for a non-empty list. The runtime list must be
                // Serializable for the cast used for the extra.
                if (conditionBooks != null && conditionBooks.size() != 0) {
                    Intent intent2 = new Intent(activity, BookWeatherForecastActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("list", (Serializable) conditionBooks);
                    intent2.putExtras(bundle2);
                    activity.startActivity(intent2);
                }
                break;
            default:
                activity.dismissAsyncDialog();
                // Unlisted codes close the wait dialog first and are then handled by the activity.
                activity.handleMessage2(activity, msg);
                break;
        }
    }
}
