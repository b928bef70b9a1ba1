/*
 * Drives the order list screen from background messages, using the goods list, adapter and list
 * view held by the activity. One code appends a loaded page, re-sorts, refreshes and may jump to a
 * saved order. Another removes a row when the server answers "true". The others start a payment
 * through UPPayAssistEx or a PayReq, or show confirm dialogs. Unmatched codes close the wait
 * dialog and go to handleMessage2.
 */
package com.fenrenix.golf.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.adapter.ShoppingOrderAdapter;
import com.fenrenix.golf.entity.Goods;
import com.fenrenix.golf.util.AppUtils;
import com.fenrenix.golf.util.StringUtils;
import com.unionpay.uppay.PayActivity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

class OrderOtherSeckillHandler extends Handler {
     final OrderOtherSeckillActivity activity;

     OrderOtherSeckillHandler(OrderOtherSeckillActivity orderotherseckillactivity) {
		activity = orderotherseckillactivity;
    }

    @Override
    public void handleMessage(Message msg) {
        int position;
        switch (msg.what) {
            case 2:
		        activity.dismissAsyncDialog();
                ArrayList<Goods> goodsList = (ArrayList<Goods>) msg.obj;
                // A page under 10 items, or a null one, is treated as the last page: loading stops
                // and pull-to-load is switched off. A page of 10 or more keeps it on.
                if (goodsList == null || goodsList.size() < 10) {
                	activity.listView.stopLoadMore();
                	activity.listView.setPullLoadEnable(false);
                } else {
                	activity.listView.setPullLoadEnable(true);
                }
                if (goodsList != null) {
                    activity.goods.addAll(goodsList);
                }
                activity.sortGoods();
                // The adapter is built on the first page only; later pages hand it the whole list
                // and notify it.
                if (activity.goodsRepository == null) {
                    activity.goodsRepository = new ShoppingOrderAdapter(
                    		activity, activity.goods, activity.handler);
                    activity.listView.setAdapter(activity.goodsRepository);
                } else {
                    activity.goodsRepository.setGoods(activity.goods);
                    activity.goodsRepository.notifyDataSetChanged();
                }
                String orderId = GolfHousekeeper.defaultPrefs.getString("ORDER_ID_INDEX", null);
                // A saved order id is cleared as soon as it is read, so only the first page loaded
                // after it was stored jumps to it.
                if (!StringUtils.isBlank(orderId)) {
                    SharedPreferences.Editor prefsEditor = GolfHousekeeper.defaultPrefs.edit();
                    prefsEditor.putString("ORDER_ID_INDEX", null);
                    prefsEditor.commit();
                    position = 0;
                    Iterator<Goods> iterator = activity.goods.iterator();
                    while (iterator.hasNext()) {
                    	Goods goods = (Goods) iterator.next();
						if (orderId.equals(goods.goodsNum)) {
							break;
						}
						position++;
					}
                    // With no goodsNum match the loop ends at goods.size() and is reset to 0; an
                    // id matching the third item leaves position at 2.
                    if (position >= activity.goods.size()) {
                        position = 0;
					}
                    // The list view gets position + 1, so index 2 selects row 3 and an unmatched
                    // id selects row 1.
                    activity.listView.setSelection(position + 1);
                }

                break;

            case 4:
		        activity.dismissAsyncDialog();
                // msg.obj must be a String: "true" removes the row at arg1 from the adapter, and
                // anything else only shows a toast.
                if(((String)msg.obj).equals("true")){
                    position = msg.arg1;
                    activity.goodsRepository.removeGoods(position);
                    activity.goodsRepository.notifyDataSetChanged();
                    Toast.makeText(activity, "\u8ba2\u5355\u5904\u7406\u6210\u529f", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
                }
                break;

            case 10000:
                activity.showConfirmDialog(activity, "", "\u8d26\u6237\u4f59\u989d\u4e0d\u8db3\uff0c\u8bf7\u5145\u503c\u6216\u8005\u9009\u62e9\u5176\u4ed6\u652f\u4ed8\u65b9\u5f0f", new OrderOtherSeckillNoOpClickListener(this));
                break;

            case 2025:
                String payOrder = (String) msg.obj;
                // msg.obj is the order string passed to UPPayAssistEx, with PayActivity as the pay
                // screen.
                UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, payOrder, "");
                break;

            case 2026:
                if(!AppUtils.isAppInstalled(activity, "com.tencent.mm")){
                    Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
                }
                HashMap<String,String> map = new HashMap<String,String>();
                // msg.obj must be a HashMap whose partnerid, prepayid, noncestr, timestamp,
                // packageValue and sign entries fill the request; a missing key leaves that field
                // null.
                map = (HashMap<String, String>) msg.obj;
                final PayReq req = new PayReq();
                req.appId			= "";
                req.partnerId		= map.get("partnerid");
                req.prepayId		= map.get("prepayid");
                req.nonceStr		= map.get("noncestr");
                req.timeStamp		= map.get("timestamp");
                req.packageValue	= map.get("packageValue");
                req.sign			= map.get("sign");
                activity.wxApi.sendReq(req);
                break;

            case 2027:
                activity.showConfirmDialog(activity, "", "\u8ba2\u5355\u652f\u4ed8\u6210\u529f\uff01", new OrderOtherSeckillReturnToMainClickListener(this));
                break;

            // Codes 10000, 2025, 2026 and 2027 do not close the wait dialog; 2, 4 and unmatched
            // codes close it.
            default:
                activity.dismissAsyncDialog();
                activity.handleMessage2(activity, msg);
                break;
        }
    }
}
