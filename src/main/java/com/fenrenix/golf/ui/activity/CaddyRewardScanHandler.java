/*
 * Handles results that the caddy reward scan screen's worker threads post to it, on the thread
 * this handler is bound to. An order number (10003) branches on activity.payType: 1 builds an
 * Alipay order string, RSA-signs it and runs it on a new thread; 2 and 3 start CaddyInfoThread or
 * BalanceQueryThread under a waiting dialog; other values start nothing. Message 10005 launches
 * WeChat with prepay data and 10006 launches UnionPay with a trade number. Message 10004 deducts
 * the reward from the stored balance and closes the screen, and 10000 reads an Alipay result
 * string.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.util.PayResult;
import com.fenrenix.golf.util.RsaSigner;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

class CaddyRewardScanHandler extends Handler{

	final CaddyRewardScanActivity activity;

	CaddyRewardScanHandler(CaddyRewardScanActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg){
		Toast toast;
		switch(msg.what){
			case 10006://银联支付
				activity.dismissAsyncDialog();
				// msg.obj must be the String trade number; any other type throws
				// ClassCastException here.
				String tn = (String)msg.obj;
				String serverMode = "";
				UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, tn, serverMode);
				break;
			case 10005://微信支付
				activity.dismissAsyncDialog();
				Map<String, String> map = new HashMap<String, String>();
				// The new HashMap above is replaced at once by msg.obj, which must be a HashMap of
				// prepay fields. A missing key leaves that PayReq field null.
				map = (HashMap<String, String>)msg.obj;
				Log.i("info", "map1======" + map.toString());
				PayReq req = new PayReq();
				req.appId = "";
				req.partnerId = map.get("partnerid");//商家ID
				req.prepayId = map.get("prepayid");
				req.nonceStr = map.get("noncestr");
				req.timeStamp = map.get("timestamp");
				req.packageValue = map.get("packageValue");
				req.sign = map.get("sign");
				activity.wxApi.sendReq(req);
				break;
			case 10004://服务器返回的支付成功结果
				activity.dismissAsyncDialog();
				//支付成功后，更新本地账户余额
				//保留二位小数，不足补0
				double tempMoney = Double.parseDouble(activity.memberInfo.balance) - Double.parseDouble(activity.rewardInput.getText().toString());
				BigDecimal decimal = new BigDecimal(tempMoney);
				// new BigDecimal(double) keeps the binary error, so the value is rounded to cents
				// here. For example, 0.3 - 0.1 = 0.19999999999999998 becomes 0.20, and format
				// "0.00" then writes "0.20" (87.5 becomes "87.50").
				double TempMoney = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				DecimalFormat df = new DecimalFormat("0.00");
				activity.memberInfo.balance = df.format(TempMoney);
				activity.balanceView.setText(activity.memberInfo.balance + "");
				// The record is saved before finish, so the stored balance matches the text shown.
				MemberInfoDao.save(activity.memberInfo);
				toast = Toast.makeText(activity.getApplicationContext(), "", Toast.LENGTH_SHORT);
				toast.show();
				activity.finish();
				break;			case 10003://从服务器获取订单号
				activity.orderNo = (String)msg.obj;
				Thread payThread = null;
				switch(activity.payType){
					case 0:
						break;
					case 1:
						try{//支付宝客户端支付操作
							//判断用户是否有支付宝客户端
							PackageManager packageManager = activity.getPackageManager();
							// getLaunchIntentForPackage returns null when that package is not
							// installed or has no launch activity. In that case the install dialog
							// is shown, and the break leaves the payType switch before any
							// signing.
							Intent detectIntent = packageManager.getLaunchIntentForPackage("com.eg.android.AlipayGphone");
							if(detectIntent == null){
								activity.showCustomDialog(activity, "", "您还没有支付宝客户端，请先安装！", "", null, new AlipayMissingConfirmListener(this), null);
								break;
							}
							// The reward text is parsed again here. A parse or signing failure
							// goes to the catch below, which shows a toast.
							String orderInfo = activity.buildAlipayOrder(activity.orderNo, Double.parseDouble(activity.rewardInput.getText().toString()));
							//对订单做RSA 签名
							String sign = RsaSigner.signWithRsa(orderInfo, "");
							// The result has the form orderInfo&sign="<encoded
							// signature>"&sign_type="RSA". The one-argument URLEncoder.encode uses
							// the platform default charset.
							String signInfo = orderInfo + "&sign=" + "\"" + URLEncoder.encode(sign) + "\"" + "&sign_type=" + "\"RSA\"";
							Log.i("ExternalPartner", "start pay");
							Runnable payRunnable = new AlipayPayRunnable(this, signInfo);
							Thread alipayPayThread = new Thread(payRunnable);
							// The pay call runs off the handler's thread; the runnable is given
							// this handler.
							alipayPayThread.start();
						}catch(Exception e){
							e.printStackTrace();
							//调用失败浮动提示
							toast = Toast.makeText(activity.getApplicationContext(), "", Toast.LENGTH_SHORT);
							toast.show();
						}
						break;
					case 2:
						// activity.new builds the inner thread bound to this activity. The waiting
						// dialog is registered with the thread before it starts.
						payThread = activity.new CaddyInfoThread(activity.orderNo);
						activity.startThreadDialog(R.string.common_waiting_please, payThread);
						payThread.start();
						break;
					case 3:
						payThread = activity.new BalanceQueryThread(activity.orderNo);
						activity.startThreadDialog(R.string.common_waiting_please, payThread);
						payThread.start();
						break;
				}
				break;
			case 10000:{
				PayResult payResult = new PayResult((String)msg.obj);
				payResult.parse();
				String payResultStatus = (String)msg.obj;
				// "resultStatus=" has 13 characters, so +14 also skips the "{". For example,
				// "resultStatus={9000};memo={}" gives "9000". If "};memo=" is absent, the end
				// index is -1 and substring throws.
				String resultStatus = payResultStatus.substring(payResultStatus.indexOf("resultStatus=") + 14, payResultStatus.indexOf("};memo="));
				// 判断resultStatus 为"9000"则代表支付成功
				if(TextUtils.equals(resultStatus, "9000")){
					toast = Toast.makeText(activity.getApplicationContext(), "", Toast.LENGTH_SHORT);
					toast.show();
				}else{
					toast = Toast.makeText(activity.getApplicationContext(), "", Toast.LENGTH_SHORT);
					toast.show();
				}
				break;
			}
			default:
				break;
		}
	}
}
