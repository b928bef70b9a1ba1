/*
 * Dispatches messages from the friend detail screen's worker threads and its payment flow, and
 * dismisses the async dialog before any case runs. Codes 1001 to 1010 bind friend info, close the
 * screen with RESULT_OK, show a toast, or fill the message text. Code 10003 stores a trade number
 * and picks Alipay, LoadFansThread or LoadRelationThread by selectedPayType. Codes 10005 and 10006
 * launch WeChat and UnionPay, 10004 deducts the reward from the stored member balance, and 10000
 * checks an Alipay result. Cases that break instead of return end at the shared toast at the
 * bottom.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.util.PayResult;
import com.fenrenix.golf.util.RsaSigner;
import com.unionpay.uppay.PayActivity;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.HashMap;

class CircuseeFriendDetailHandler extends Handler {

    final CircuseeFriendDetailActivity activity;

    CircuseeFriendDetailHandler(CircuseeFriendDetailActivity circuseeFriendDetailActivity) {
        this.activity = circuseeFriendDetailActivity;
    }

    @Override
    public void handleMessage(Message message) {
        // Runs for every code, so each case starts with the dialog closed; the later calls in some
        // cases repeat it.
        this.activity.dismissAsyncDialog();
        switch (message.what) {
            case 1001:
                // return, not break, so the shared toast at the end is skipped.
                this.activity.bindFriendInfo();
                return;
            case 1002: {
                // obj must be the String to show before the screen closes.
                String text = (String) message.obj;
                Toast.makeText(this.activity, text, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                // An empty Intent is passed as result data, unlike 1004, 1006 and 1008, which set
                // RESULT_OK with no data.
                this.activity.setResult(Activity.RESULT_OK, intent);
                this.activity.finish();
                return;
            }
            // These codes get only the dialog dismissal done above.
            case 1003:
            case 1005:
            case 1007:
                return;
            case 1004:
            case 1006:
            case 1008:
                this.activity.setResult(Activity.RESULT_OK);
                this.activity.finish();
                return;
            case 1009:
                Toast.makeText(this.activity, "", Toast.LENGTH_SHORT).show();
                return;
            case 1010:
                this.activity.dismissAsyncDialog();
                // relayDialog must be non-null here, or this throws NullPointerException.
                this.activity.relayDialog.dismiss();
                // Html.fromHtml renders obj's text as styled text, so markup in it is interpreted,
                // not shown literally.
                this.activity.leaveMessageText.setText(Html.fromHtml(message.obj.toString()));
                return;
            case 10000: {
                new PayResult((String) message.obj).parse();
                String result = (String) message.obj;
                // The status code sits between "resultStatus={" and "};memo="
                if (!result.substring(result.indexOf("resultStatus=") + 14, result.indexOf("};memo=")).equals("9000")) {
                    Toast.makeText(this.activity.getApplicationContext(), "", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            }
            case 10003: {
                // Kept on the activity for the pay threads and the Alipay order built below.
                this.activity.tradeNumber = (String) message.obj;
                int payType = this.activity.selectedPayType;
                if (payType == 1) {
                    try {
                        // A null launch intent means the Alipay package is not installed or not
                        // launchable, so the install dialog is shown and the flow stops.
                        if (this.activity.getPackageManager()
                                .getLaunchIntentForPackage("com.eg.android.AlipayGphone") == null) {
                            AlipayInstallClickListener installListener = new AlipayInstallClickListener(this);
                            this.activity.showCustomDialog(this.activity, "",
                                    "\u60a8\u8fd8\u6ca1\u6709\u652f\u4ed8\u5b9d\u5ba2\u6237\u7aef\uff0c\u8bf7\u5148\u5b89\u88c5\uff01",
                                    "", null, installListener, null);
                            return;
                        }
                        // The transfer popup is closed and nulled before paying, so later
                        // isShowing checks find no popup; 10004, 10005 and 10006 repeat this step.
                        if (this.activity.transferPopup != null && this.activity.transferPopup.isShowing()) {
                            this.activity.transferPopup.dismiss();
                            this.activity.transferPopup = null;
                        }
                        // A reward text that is not a number throws here and lands in the catch,
                        // which shows a toast.
                        String orderInfo = CircuseeFriendDetailActivity.buildAlipayOrderInfo(this.activity, this.activity.tradeNumber,
                                Double.parseDouble(this.activity.rewardEdit.getText().toString()));
                        // Builds orderInfo&sign="<URL-encoded RSA signature>"&sign_type="RSA",
                        // using the platform default charset.
                        String payInfo = orderInfo + "&sign=\"" + URLEncoder.encode(RsaSigner.signWithRsa(orderInfo, ""))
                                + "\"&sign_type=\"RSA\"";
                        Log.i("ExternalPartner", "start pay");
                        FriendDetailAlipayRunnable payRunnable = new FriendDetailAlipayRunnable(this, payInfo);
                        // The pay call runs on its own thread, and the runnable holds this
                        // handler.
                        new Thread(payRunnable).start();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this.activity.getApplicationContext(), "", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Reached only when payType is not 1. Value 2 starts LoadFansThread and 3 starts
                // LoadRelationThread; any other value returns with nothing started.
                Thread thread;
                if (payType == 2) {
                    thread = this.activity.new LoadFansThread(this.activity.tradeNumber);
                } else if (payType == 3) {
                    thread = this.activity.new LoadRelationThread(this.activity.tradeNumber);
                } else {
                    return;
                }
                this.activity.startThreadDialog(R.string.common_waiting_please, thread);
                thread.start();
                return;
            }
            case 10004: {
                this.activity.dismissAsyncDialog();
                if (this.activity.transferPopup != null && this.activity.transferPopup.isShowing()) {
                    this.activity.transferPopup.dismiss();
                    this.activity.transferPopup = null;
                }
                // The member is reloaded by memberAuth, so the deduction starts from the stored
                // record and not from the activity's earlier copy.
                this.activity.member = MemberInfoDao.findByAuth(this.activity.memberAuth);
                double balance = Double.parseDouble(this.activity.member.balance)
                        - Double.parseDouble(this.activity.rewardEdit.getText().toString());
                // Rounding mode 4 is BigDecimal.ROUND_HALF_UP. For example, "50.00" - "0.1" =
                // 49.9, which is written as "49.90".
                double rounded = new BigDecimal(balance).setScale(2, 4).doubleValue();
                DecimalFormat format = new DecimalFormat("0.00");
                this.activity.member.balance = format.format(rounded);
                MemberInfoDao.save(this.activity.member);
                // break, not return, so the shared toast below follows the save.
                break;
            }
            case 10005: {
                this.activity.dismissAsyncDialog();
                if (this.activity.transferPopup != null && this.activity.transferPopup.isShowing()) {
                    this.activity.transferPopup.dismiss();
                    this.activity.transferPopup = null;
                }
                new HashMap<>();
                // Raw HashMap from obj; each value is cast to String. A missing key leaves that
                // PayReq field null.
                HashMap map = (HashMap) message.obj;
                Log.i("info", "map1======" + map.toString());
                // WeChat pay request
                com.tencent.mm.opensdk.modelpay.PayReq request = new com.tencent.mm.opensdk.modelpay.PayReq();
                request.appId = "";
                request.partnerId = (String) map.get("partnerid");
                request.prepayId = (String) map.get("prepayid");
                request.nonceStr = (String) map.get("noncestr");
                request.timeStamp = (String) map.get("timestamp");
                request.packageValue = (String) map.get("packageValue");
                request.sign = (String) map.get("sign");
                this.activity.wxApi.sendReq(request);
                return;
            }
            case 10006: {
                this.activity.dismissAsyncDialog();
                if (this.activity.transferPopup != null && this.activity.transferPopup.isShowing()) {
                    this.activity.transferPopup.dismiss();
                    this.activity.transferPopup = null;
                }
                String tradeNumber = (String) message.obj;
                // obj must be the String trade number handed to the UnionPay SDK.
                com.unionpay.UPPayAssistEx.startPayByJAR(this.activity, PayActivity.class, null, null, tradeNumber, "");
                return;
            }
            default:
                return;
        }
        // Reached only through break: by 10000 with status "9000" and by 10004 after the balance
        // is saved.
        Toast.makeText(this.activity.getApplicationContext(), "", Toast.LENGTH_SHORT).show();
    }
}
