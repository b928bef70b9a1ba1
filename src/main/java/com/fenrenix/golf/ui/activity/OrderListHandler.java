/*
 * Handles worker-thread results for the site booking order list screen it holds, dispatching on
 * message.what. It covers a weather list that opens a forecast screen and paged order lists that
 * feed the adapter and pull-to-load state. It also handles the waiting dialog, the outcome of
 * processing an order, and the start of UnionPay or WeChat payments. Unknown codes close the
 * dialog and go to the activity's handleMessage2.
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
import com.fenrenix.golf.entity.OrderInfo;
import com.fenrenix.golf.util.StringUtils;
import com.fenrenix.golf.adapter.OrderAdapter2;
import com.unionpay.uppay.PayActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

class OrderListHandler extends Handler {
    final BookSiteOrderListActivity activity;

    OrderListHandler(BookSiteOrderListActivity bookSiteOrderListActivity) {
        this.activity = bookSiteOrderListActivity;
    }

    @Override
    public void handleMessage(Message message) {
        int i = 0;
        String orderNumberArray;
        int i2;
        switch (message.what) {
            // Opens the forecast screen only when the list has entries; the list travels in a
            // Bundle under "list" and so must be Serializable.
            case 101:
                List list = (List) message.obj;
                if (list != null && list.size() != 0) {
                    Intent intent = new Intent(this.activity, BookWeatherForecastActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) list);
                    intent.putExtras(bundle);
                    this.activity.startActivity(intent);
                    return;
                }
                return;
            // A page of orders. Fewer than 10 entries is taken as the last page, so loading more
            // stops; a full page of 10 keeps pull-to-load on.
            case 2:
                this.activity.dismissAsyncDialog();
                List list2 = (List) message.obj;
                if (list2 != null && list2.size() != 0) {
                    if (list2.size() < 10) {
                        this.activity.orderListView.stopLoadMore();
                        this.activity.orderListView.setPullLoadEnable(false);
                    } else {
                        this.activity.orderListView.setPullLoadEnable(true);
                    }
                    // Pages are appended to orderList, and the adapter is created once, on the
                    // first non-empty page.
                    this.activity.orderList.addAll(list2);
                    if (this.activity.orderAdapter == null) {
                        this.activity.orderAdapter = new OrderAdapter2(this.activity, this.activity.orderList, this.activity.adapterHandler);
                        this.activity.orderListView.setAdapter(this.activity.orderAdapter);
                    }
                    this.activity.orderAdapter.setOrders(this.activity.orderList);
                    this.activity.orderAdapter.notifyDataSetChanged();
                    // A stored order number marks which order to scroll to. It is cleared as soon
                    // as it is read, so the jump happens once, on the first page that finds it
                    // set.
                    orderNumberArray = GolfHousekeeper.defaultPrefs.getString("ORDER_ID_INDEX", null);
                    if (!StringUtils.isBlank(orderNumberArray)) {
                        SharedPreferences.Editor edit = GolfHousekeeper.defaultPrefs.edit();
                        edit.putString("ORDER_ID_INDEX", null);
                        edit.commit();
                        Iterator it = this.activity.orderList.iterator();
                        // Counts orders before the first one whose orderNum matches; i ends as
                        // that index, or as the list size when no order matches.
                        while (it.hasNext() && !orderNumberArray.equals(((OrderInfo) it.next()).orderNum)) {
                            i++;
                        }
                        // Example: with 5 orders and no match, i reaches 5 and falls back to 0, so
                        // the list scrolls to position 1.
                        if (i >= this.activity.orderList.size()) {
                            i = 0;
                        }
                        // The selection is one past the index in orderList; a match at index 3
                        // selects position 4.
                        this.activity.orderListView.setSelection(i + 1);
                        return;
                    }
                    return;
                }
                // A null or empty page also ends paging.
                this.activity.orderListView.stopLoadMore();
                this.activity.orderListView.setPullLoadEnable(false);
                return;
            case 3:
                // message.obj must be the worker Thread; the activity ties the waiting dialog to
                // it.
                this.activity.startThreadDialog(R.string.common_waiting_please, (Thread) message.obj);
                return;
            case 4:
                this.activity.dismissAsyncDialog();
                orderNumberArray = (String) message.obj;
                // The worker reports success as the string "true", with the order's adapter
                // position in arg1; that order is then removed from the list.
                if (orderNumberArray.equals("true")) {
                    i2 = message.arg1;
                    this.activity.orderAdapter.removeOrder(i2);
                    this.activity.orderAdapter.notifyDataSetChanged();
                    Toast.makeText(this.activity, "订单处理成功", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(this.activity, "", Toast.LENGTH_SHORT).show();
                return;
            case 2025:
                String str = (String) message.obj;
                // message.obj is the transaction string handed to the UnionPay SDK to start
                // payment.
                com.unionpay.UPPayAssistEx.startPayByJAR(this.activity, PayActivity.class, null, null, str, "");
                return;
            case 2026:
                // message.obj is a map of the server's prepay fields; each value must be a String,
                // since every field is cast when it is copied into the WeChat PayReq.
                HashMap hashMap = new HashMap();
                hashMap = (HashMap) message.obj;
                com.tencent.mm.opensdk.modelpay.PayReq payReq = new com.tencent.mm.opensdk.modelpay.PayReq(); //调用微信支付接口
                payReq.appId = "";
                payReq.partnerId = (String) hashMap.get("partnerid");
                payReq.prepayId = (String) hashMap.get("prepayid");
                payReq.nonceStr = (String) hashMap.get("noncestr");
                payReq.timeStamp = (String) hashMap.get("timestamp");
                payReq.packageValue = (String) hashMap.get("packageValue");
                payReq.sign = (String) hashMap.get("sign");
                this.activity.weixinApi.sendReq(payReq);
                return;
            default:
                // Any other code closes the dialog first and then goes to the activity's shared
                // handler along with the message.
                this.activity.dismissAsyncDialog();
                this.activity.handleMessage2(this.activity, message);
                return;
        }
    }
}
