/*
 * Acts on results posted to it, chosen by message code. It shows the Alipay outcome, turns a
 * created recharge bill into a payment through Alipay, UnionPay or WeChat, calls the UnionPay and
 * WeChat SDKs, sends the user to the withdrawal screens, and shows the refreshed balance. The bill
 * step reads the activity's payType and amount. For UnionPay and WeChat it starts activity
 * threads, while codes 2025 and 2026 bring the UnionPay order string and the WeChat payment
 * fields.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.Withdrawals;
import com.fenrenix.golf.util.PayResult;
import com.fenrenix.golf.util.RsaSigner;
import com.unionpay.uppay.PayActivity;

import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.HashMap;

// Handler that processes payment results, recharge orders, balance and withdrawal callbacks.
class balanceHandler extends Handler {

    final AccountBalanceActivity activity;

    balanceHandler(AccountBalanceActivity accountBalanceActivity) {
        this.activity = accountBalanceActivity;
    }

    @Override
    public void handleMessage(Message message) {
        Object result;
        switch(message.what) {
            case 1:
                // PayResult wraps the obj string to give the toast text. resultStatus is cut out
                // of the text between the resultStatus= marker and the };memo= marker, and
                // substring throws if either marker is missing.
                String resultText = (new PayResult((String)message.obj)).getResult();
                String rawResult = (String)message.obj;
                String resultStatus = rawResult.substring(rawResult.indexOf("resultStatus=") + 14, rawResult.indexOf("};memo="));
                if(resultStatus.equals("9000")) {
                    ;
                } else {
                    ;
                }

                Toast.makeText(this.activity, resultText, Toast.LENGTH_SHORT).show();
                return;
            case 1001:
                // payType picks the channel: 1 for Alipay, 2 for UnionPay, 3 for WeChat. Any other
                // value returns without showing anything.
                switch(this.activity.payType) {
                    case 1:
                        this.activity.dismissAsyncDialog();
                        result = message.obj;
                        // A null bill shows a toast, while an empty bill map returns silently.
                        if(result == null) {
                            Toast.makeText(this.activity.getApplicationContext(), "", 2).show();
                            return;
                        }

                        HashMap billInfo = (HashMap)result;
                        if(billInfo.size() == 0) {
                            return;
                        }

                        try {
                            PackageManager packageManager = this.activity.getPackageManager();
                            // A null launch intent means the Alipay client package is not
                            // installed, so a dialog is shown instead of starting the payment.
                            Intent launchIntent = packageManager.getLaunchIntentForPackage("com.eg.android.AlipayGphone");
                            if(launchIntent == null) {
                                AlipayMissingDialogListener dialogListener = new AlipayMissingDialogListener(this);
                                this.activity.showCustomDialog(this.activity, "", "您还没有支付宝客户端，请先安装！", "", null, dialogListener, null);
                                return;
                            }

                            // The order text built from the bill id and amount is signed with RSA.
                            // The URL-encoded signature and sign_type are then added as quoted
                            // key="value" pairs.
                            String orderInfo = this.activity.buildAlipayOrderInfo((String)billInfo.get("billId"), this.activity.amount);
                            String sign = RsaSigner.signWithRsa(orderInfo, "");
                            String payInfo = orderInfo + "&sign=\"" + URLEncoder.encode(sign) + "\"" + "&sign_type=\"RSA\"";
                            Log.i("ExternalPartner", "start pay");
                            // The payment runs on a new thread that is given the finished payInfo
                            // string.
                            AccountBalanceAlipayRunnable payRunnable = new AccountBalanceAlipayRunnable(this, payInfo);
                            (new Thread(payRunnable)).start();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(this.activity.getApplicationContext(), "", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    case 3:
                        this.activity.dismissAsyncDialog();
                        result = message.obj;
                        // For WeChat and UnionPay, a null bill breaks out of the inner switch to
                        // the shared toast below, while an empty map returns silently.
                        if(result != null) {
                            HashMap weixinBillInfo = (HashMap)result;
                            if(weixinBillInfo.size() != 0) {
                                Thread weixinThread = this.activity.new WeixinPayThread((String) weixinBillInfo.get("billId"));
                                weixinThread.start();
                                return;
                            } else {
                                return;
                            }
                        }
                        break;
                    case 2:
                        this.activity.dismissAsyncDialog();
                        result = message.obj;
                        if(result != null) {
                            HashMap unionBillInfo = (HashMap)result;
                            if(unionBillInfo.size() != 0) {
                                Thread unionThread = this.activity.new UnionPayThread((String)unionBillInfo.get("billId"));
                                unionThread.start();
                                return;
                            } else {
                                return;
                            }
                        }
                        break;
                    default:
                        return;
                }

                // Only the null-bill break from payType 2 or 3 reaches this point; every other
                // path has already returned.
                String failMessage = "";
                Toast.makeText(this.activity.getApplicationContext(), failMessage, 2).show();
                return;
            case 2025:
                String unionOrder = (String)message.obj;
                // Starts the UnionPay SDK payment with the order string carried in obj.
                com.unionpay.UPPayAssistEx.startPayByJAR(this.activity, PayActivity.class, null, null, unionOrder, "");
                return;
            case 2026:
                HashMap payParams = new HashMap();
                payParams = (HashMap)message.obj;
                Log.i("info", "map1======" + payParams.toString());
                // Each WeChat request field is copied from the map by its own key, so a missing
                // key leaves that field null.
                com.tencent.mm.opensdk.modelpay.PayReq payRequest = new com.tencent.mm.opensdk.modelpay.PayReq();
                payRequest.appId = "";
                payRequest.partnerId = (String) payParams.get("partnerid");
                payRequest.prepayId = (String) payParams.get("prepayid");
                payRequest.nonceStr = (String) payParams.get("noncestr");
                payRequest.timeStamp = (String) payParams.get("timestamp");
                payRequest.packageValue = (String) payParams.get("packageValue");
                payRequest.sign = (String) payParams.get("sign");
                this.activity.wxApi.sendReq(payRequest);
                return;
            case 2027:
                this.activity.dismissAsyncDialog();
                Withdrawals withdrawals = (Withdrawals)message.obj;
                // If the account is already added, WithdrawalsActivity opens with the Withdrawals
                // record and the balance. Otherwise the registration screen opens with the balance
                // only.
                if(withdrawals.isIs_add()) {
                    Intent intent = new Intent(this.activity, WithdrawalsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("withdrawals", withdrawals);
                    intent.putExtras(bundle);
                    intent.putExtra("balance", this.activity.balance);
                    this.activity.startActivity(intent);
                    return;
                } else {
                    Intent registIntent = new Intent(this.activity, WithdrawalsRegistActivity.class);
                    registIntent.putExtra("balance", this.activity.balance);
                    this.activity.startActivity(registIntent);
                    return;
                }
            case 2207:
                MemberInfo memberInfo = (MemberInfo)message.obj;
                if(memberInfo == null) {
                    return;
                }

                // The balance arrives as text, and a value that is not a number makes parseDouble
                // throw NumberFormatException. The 0.00 format always shows two decimals, so 12.5
                // becomes 12.50 and 3.456 becomes 3.46.
                this.activity.balance = Double.parseDouble(memberInfo.balance);
                DecimalFormat balanceFormat = new DecimalFormat("0.00");
                String balanceText = balanceFormat.format(this.activity.balance);
                this.activity.balanceTextView.setText(balanceText + "");
            default:
        }
    }

}
