/*
 * Handles messages posted back to OrderPayActivity during payment, switching on msg.what. Code 1
 * carries a payment result string. Codes 20004 and 100002 close the dialog and open the order
 * list. Code 20001 continues payment by payMethod. Code 20002 stores pay flags and sends a WeChat
 * PayReq. Code 20003 starts UnionPay with a transaction number. Other codes are ignored. Built
 * with Handler's default constructor, it runs on the looper of the thread that created it.
 */
package com.fenrenix.golf.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.util.PayResult;
import com.unionpay.uppay.PayActivity;

import java.util.HashMap;

class OrderPayResultHandler extends Handler {
    final OrderPayActivity activity;

    OrderPayResultHandler(OrderPayActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // 解析支付结果中的 resultStatus
                PayResult payResult1 = new PayResult((String) msg.obj);
                String resultInfo1 = payResult1.getResult();
                String msg1 = (String) msg.obj;
                // The status is cut from between "resultStatus=" and "};memo="; the +1 skips one
                // extra character after the key. For example, "resultStatus={9000};memo=..."
                // yields "9000".
                int start1 = msg1.indexOf("resultStatus=");
                int end1 = msg1.indexOf("};memo=");
                String msgContent1 = msg1.substring(start1 + "resultStatus=".length() + 1, end1);
                // Only status 9000 goes on to the order list; any other status shows resultInfo
                // and stays on this screen.
                if (msgContent1.equals("9000")) {
                    Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, resultInfo1, Toast.LENGTH_SHORT).show();
                    break;
                }
                activity.goToOrderList();
                break;
            case 20004:
            case 100002:
                activity.dismissAsyncDialog();
                activity.goToOrderList();
                break;
            case 20001:
                activity.dismissAsyncDialog();
                // msg.obj must be a String-to-String HashMap for this code; only payMethod 3 uses
                // it.
                HashMap<String, String> returnInfo = (HashMap<String, String>) msg.obj;
                // payMethod values 0 to 3 each start a different channel; any other value only
                // dismisses the dialog.
                switch (activity.payMethod) {
                    case 0:
                        activity.queryPayResultInfo(activity.orderInfo.orderNum, 2);
                        break;
                    case 1:
                        activity.payWithAlipay("_2");
                        break;
                    case 2:
                        Thread wechatPay = activity.new WechatPayThread(activity.orderInfo.orderNum, 1);
                        activity.startThreadDialog(R.string.common_waiting_please, wechatPay);
                        wechatPay.start();
                        break;
                    case 3:
                        activity.payWithUnionpay(returnInfo);
                        break;
                }
                break;
            case 20002:
                activity.dismissAsyncDialog();
                // Sets only ORDER_PAY true and stores the order number. commit writes
                // synchronously, so the values are saved before the request is sent.
                SharedPreferences.Editor editor = GolfHousekeeper.defaultPrefs.edit();
                editor.putBoolean("ORDER_VOUCHER_PAY", false);
                editor.putBoolean("REWARD_WEIXIN_PAY", false);
                editor.putBoolean("HOLE_IN_ONE_PAY", false);
                editor.putBoolean("ORDER_PAY", true);
                editor.putString("ORDER_ID_INDEX", activity.orderInfo.orderNum);
                editor.commit();
                HashMap<String, String> weixinInfo = new HashMap<String, String>();
                weixinInfo = (HashMap<String, String>) msg.obj;
                com.tencent.mm.opensdk.modelpay.PayReq req = new com.tencent.mm.opensdk.modelpay.PayReq();
                req.appId = "";
                // Each field is read from the server map by key; a missing key gives null in the
                // request.
                req.partnerId = weixinInfo.get("partnerid");
                req.prepayId = weixinInfo.get("prepayid");
                req.nonceStr = weixinInfo.get("noncestr");
                req.timeStamp = weixinInfo.get("timestamp");
                req.packageValue = weixinInfo.get("packageValue");
                req.sign = weixinInfo.get("sign");

                activity.wxApi.sendReq(req);
                break;
            case 20003:
                activity.dismissAsyncDialog();
                String unionpayTn = (String) msg.obj;
                // Starts the UnionPay pay activity with the transaction number from msg.obj.
                com.unionpay.UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, unionpayTn, "");
                break;
            default:
                break;
        }
    }

}
