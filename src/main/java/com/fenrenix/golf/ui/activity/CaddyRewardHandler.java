/*
 * Handles CaddyRewardActivity's payment messages by code. 10003 stores the order number and
 * branches on payType: 1 signs an Alipay order and pays on a separate thread, while 2 and 3 start
 * activity threads behind a waiting dialog. 10000 checks the Alipay result string that
 * CaddyRewardAlipayRunnable sends to the activity's handler17. 10004 lowers the stored member
 * balance by the reward, 10005 sends a WeChat pay request built from a field map, and 10006 hands
 * a transaction number to UnionPay. On success, a rewardAmount of at least 100 with payStatus 1
 * sets result code 200.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.util.PayResult;
import com.fenrenix.golf.util.RsaSigner;
import com.unionpay.uppay.PayActivity;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

class CaddyRewardHandler extends Handler {
    final CaddyRewardActivity activity;
    CaddyRewardHandler(CaddyRewardActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10000:
                // PayResult is built and parsed, but the status below is cut from the raw string
                // directly.
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.parse(); // 解析自定义返回值
                String resultStatus = (String) msg.obj;

                int i1 = resultStatus.indexOf("resultStatus=");
                // For "resultStatus={9000};memo={...}", i1 is 0 and the cut starts at 14, past the
                // 13-character key and the brace. It ends at the index of "};memo=", which is 18,
                // giving "9000". A string without "};memo=" makes indexOf return -1 and substring
                // throw.
                String resultStr = resultStatus.substring(0 + i1 + 14, resultStatus.indexOf("};memo="));
                if (resultStr.equals("9000")) {
                    //交易成功
                    if (activity.rewardAmount >= 100 && activity.payStatus==1) {
                        activity.setResult(200);
                    }
                    Toast.makeText(activity.getApplicationContext(), "", Toast.LENGTH_SHORT).show();

                    activity.finish();
                } else {
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    Toast.makeText(activity.getApplicationContext(), "", Toast.LENGTH_SHORT).show();


                }
                break;
            case 10003:
                // Stored on the activity before branching; every pay type below reads it from
                // there.
                activity.orderNo = (String) msg.obj;
                switch (activity.payType) {
                    case 1:
                        try {
                            PackageManager mPackageManager = activity.getPackageManager();
                            Intent mAlipayIntent = mPackageManager.getLaunchIntentForPackage("com.eg.android.AlipayGphone");
                            // getLaunchIntentForPackage returns null when the Alipay app is not
                            // installed; the return then leaves handleMessage at once, so no order
                            // is built.
                            if (mAlipayIntent == null) {
                                CaddyRewardEmptyClickListener clickCallback = new CaddyRewardEmptyClickListener(this);
                                activity.showCustomDialog(activity, "", "您还没有支付宝客户端，请先安装！", "", null, clickCallback, null);
                                return;
                            }

                            // An empty or non-numeric reward text throws NumberFormatException
                            // here, and the catch below turns it into a toast.
                            String orderInfo = activity.buildAlipayOrder(activity.orderNo,
                                    Double.parseDouble(activity.rewardInput.getText().toString()));
                            String signedInfo = RsaSigner.signWithRsa(orderInfo, "");
                            // The signature is URL-encoded and appended in quotes along with
                            // sign_type RSA.
                            String signStr = orderInfo + "&sign=\"" + URLEncoder.encode(signedInfo) + "\"&sign_type=\"RSA\"";
                            Log.i("ExternalPartner", "start pay");
                            // start the pay.
                            Runnable payRunnable = new CaddyRewardAlipayRunnable(this,signStr);
                            // PayTask.pay blocks, so it runs on its own thread instead of this
                            // handler's thread.
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(activity.getApplicationContext(), "", Toast.LENGTH_SHORT).show();

                        }
                        break;
                    case 2:
                        // Types 2 and 3 each pass orderNo to an inner thread of the activity and
                        // show the waiting dialog before starting it.
                        Thread weixinPayThread = activity.new CaddyInfoThread(activity.orderNo);
                        activity.startThreadDialog(R.string.common_waiting_please, weixinPayThread);
                        weixinPayThread.start();
                        break;
                    case 3:
                        Thread unionpayPayThread = activity.new BalanceQueryThread(activity.orderNo);
                        activity.startThreadDialog(R.string.common_waiting_please, unionpayPayThread);
                        unionpayPayThread.start();
                        break;
                }
                break;
            case 10004:
                activity.dismissAsyncDialog();
                activity.memberInfo = MemberInfoDao.findByAuth(activity.loginAuth);
                // The balance is reread from MemberInfoDao by loginAuth, then lowered by the typed
                // reward; both strings must parse, because nothing here catches a failure.
                double money = Double.parseDouble(activity.memberInfo.balance) - Double.parseDouble(activity.rewardInput.getText().toString());
                BigDecimal b = new BigDecimal(money);
                // Rounds half up to cents: a balance of "100.00" minus a reward of "30.5" gives
                // 69.5, which the format turns into "69.50".
                double money2 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                DecimalFormat format = new DecimalFormat("0.00");
                activity.memberInfo.balance = format.format(money2);
                MemberInfoDao.save(activity.memberInfo);
                // With rewardAmount of at least 100 and payStatus 1, result 200 is set and finish
                // is called here as well as below.
                if (activity.rewardAmount >= 100 && activity.payStatus==1) {
                    activity.setResult(200);
                    activity.finish();
                }
                Toast.makeText(activity.getApplicationContext(), "", Toast.LENGTH_SHORT).show();
                activity.finish();
                break;
            case 10005:
                //调起微信支付
                activity.dismissAsyncDialog();

                SharedPreferences.Editor editor = GolfHousekeeper.defaultPrefs.edit();
                // The flag is committed before sendReq, so it is already saved when the WeChat
                // request goes out.
                editor.putBoolean("REWARD_WEIXIN_PAY", true);
                editor.commit();

                Map<String, String> map1 = new HashMap<String, String>();
                // msg.obj must be a HashMap of strings; any key missing from it leaves that PayReq
                // field null.
                map1 =(HashMap<String, String>)msg.obj;
                Log.i("info", "map1======"+map1.toString());
                com.tencent.mm.opensdk.modelpay.PayReq req = new com.tencent.mm.opensdk.modelpay.PayReq();
                req.appId = "";
                req.partnerId = map1.get("partnerid");
                req.prepayId = map1.get("prepayid");
                req.nonceStr = map1.get("noncestr");
                req.timeStamp = map1.get("timestamp");
                req.packageValue = map1.get("packageValue");
                req.sign = map1.get("sign");

                // sendReq goes through the activity's wxApi, which must be set up before this
                // message arrives.
                activity.wxApi.sendReq(req);

                break;
            case 10006:
                activity.dismissAsyncDialog();
                String tn = (String) msg.obj;
                // The message carries the UnionPay transaction number, which starts UnionPay's
                // PayActivity from this activity.
                com.unionpay.UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, tn, "");
                break;

        }
    }
}
