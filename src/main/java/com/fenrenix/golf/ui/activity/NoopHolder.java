/*
 * Handles messages for the voucher payment screen by their what code. It covers pay result
 * strings, WeChat and UnionPay order parameters, a balance payment outcome and a low-balance
 * prompt. Codes 1, 2025, 2026 and 2027 cast message.obj to a String or HashMap, so senders must
 * post that type. Every case that returns skips the final saveOrderIdAndFinish, and only 2207
 * breaks out to reach it.
 */
package com.fenrenix.golf.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.PayResult;
import com.unionpay.uppay.PayActivity;

import java.util.HashMap;

class NoopHolder
  extends Handler
{
  final OrderVoucherPayActivity activity;
  
  NoopHolder(OrderVoucherPayActivity voucherPayActivity)
  {
    this.activity = voucherPayActivity;
  }
  
  @Override
  public void handleMessage(Message message)
  {
    switch (message.what)
    {
    default: 
      return;
    case 2207: 
      break;
    case 1: 
      String resultText = new PayResult((String)message.obj).getResultText();
      String result = (String)message.obj;
      // the status code sits inside braces right after "resultStatus="
      String status = result.substring(14 + result.indexOf("resultStatus="), result.indexOf("};memo="));
      // Status 9000 saves the order id and finishes, and any other status shows the parsed result
      // text.
      if (status.equals("9000"))
      {
        Toast.makeText(this.activity.getApplicationContext(), "", Toast.LENGTH_SHORT).show();
        this.activity.saveOrderIdAndFinish();
        return;
      }
      Toast.makeText(this.activity.getApplicationContext(), resultText, Toast.LENGTH_SHORT).show();
      return;
    case 2: 
      return;
    case 2026: 
      this.activity.dismissAsyncDialog();
      // Marks voucher payment as the active pay type, clears the other three pay flags, and stores
      // the goods number under ORDER_ID_INDEX.
      SharedPreferences.Editor editor = GolfHousekeeper.defaultPrefs.edit();
      editor.putBoolean("ORDER_VOUCHER_PAY", true);
      editor.putBoolean("REWARD_WEIXIN_PAY", false);
      editor.putBoolean("HOLE_IN_ONE_PAY", false);
      editor.putBoolean("ORDER_PAY", false);
      editor.putString("ORDER_ID_INDEX", this.activity.goods.goodsNum);
      if (editor.commit()) {}
      new HashMap();
      HashMap params = (HashMap)message.obj;
      // Builds a WeChat PayReq from the map's partnerid, prepayid, noncestr, timestamp,
      // packageValue and sign entries, then sends it through wxApi.
      com.tencent.mm.opensdk.modelpay.PayReq payReq = new com.tencent.mm.opensdk.modelpay.PayReq();
      payReq.appId = "";
      payReq.partnerId = ((String)params.get("partnerid"));
      payReq.prepayId = ((String)params.get("prepayid"));
      payReq.nonceStr = ((String)params.get("noncestr"));
      payReq.timeStamp = ((String)params.get("timestamp"));
      payReq.packageValue = ((String)params.get("packageValue"));
      payReq.sign = ((String)params.get("sign"));
      this.activity.wxApi.sendReq(payReq);
      return;
    case 2025: 
      this.activity.dismissAsyncDialog();
      String payInfo = (String)message.obj;
      com.unionpay.UPPayAssistEx.startPayByJAR(this.activity, PayActivity.class, null, null, payInfo, "");
      return;
    case 2027: 
      this.activity.dismissAsyncDialog();
      // Only the string "200" refreshes member info and shows a toast. Other values just leave the
      // dialog dismissed.
      if (((String)message.obj).equals("200"))
      {
        this.activity.refreshMemberInfo();
        Toast.makeText(this.activity.getApplicationContext(), "", Toast.LENGTH_SHORT).show();
        return;
      }
      return;
    case 10000: 
      this.activity.showConfirmDialog(this.activity, "", "\u8d26\u6237\u4f59\u989d\u4e0d\u8db3\uff0c\u8bf7\u5145\u503c\u6216\u8005\u9009\u62e9\u5176\u4ed6\u652f\u4ed8\u65b9\u5f0f", new OrderVoucherPayNoopClickListener(this));
      return;
    }
    this.activity.saveOrderIdAndFinish();
  }
}
