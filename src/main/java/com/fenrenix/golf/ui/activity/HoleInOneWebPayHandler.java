/*
 * Handles HoleInOneWebPayActivity's payment messages on the thread the handler was made on,
 * reading and writing that activity's fields. Message 1001 loads vouchers and the amount due.
 * Message 20001 receives the created bill and starts the route chosen by payType. The other
 * messages serve the Alipay result (1), UnionPay (2025), WeChat (2026) and member info (2207).
 * Every case returns inside the switch except 2207, which breaks out to the code after it.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.AccountVoucher;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.util.PayResult;
import com.fenrenix.golf.util.RsaSigner;
import com.unionpay.uppay.PayActivity;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

class HoleInOneWebPayHandler
  extends Handler
{
  final HoleInOneWebPayActivity activity;
  
  HoleInOneWebPayHandler(HoleInOneWebPayActivity payActivity)
  {
    this.activity = payActivity;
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
      // For "resultStatus={9000};memo={}" the start is 0 + 14, skipping the 13-character key and
      // the brace. The end is 18, which gives "9000". Only 9000 counts as paid, and both outcomes
      // toast resultText.
      String result = (String)message.obj;
      // the status code sits inside braces right after "resultStatus="
      String status = result.substring(14 + result.indexOf("resultStatus="), result.indexOf("};memo="));
      if (status.equals("9000"))
      {
        Toast.makeText(this.activity, resultText, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.setClass(this.activity, OrderOtherHoleInOneActivity.class);
        intent.putExtra("order", "success");
        intent.putExtra("flag", "newOrder");
        this.activity.startActivity(intent);
        // The web form is closed too when its static instance is set, so neither screen stays
        // under the order screen.
        if (HoleInOneWebActivity.instance != null) {
          HoleInOneWebActivity.instance.finish();
        }
        this.activity.finish();
        return;
      }
      Toast.makeText(this.activity, resultText, Toast.LENGTH_SHORT).show();
      return;
    case 1001: 
      this.activity.dismissAsyncDialog();
      if (message.obj == null) {
        return;
      }
      // Vouchers are appended, not replaced. The first voucher of type 5 is selected and the loop
      // stops there; with none, the voucher row and the totals stay as they were.
      this.activity.vouchers.addAll((List)message.obj);
      if (this.activity.vouchers.size() > 0) {
        for (int i = 0; i < this.activity.vouchers.size(); i++) {
          if (((AccountVoucher)this.activity.vouchers.get(i)).type == 5)
          {
            this.activity.selectedVoucher = ((AccountVoucher)this.activity.vouchers.get(i));
            this.activity.voucherLayout.setVisibility(View.VISIBLE);
            this.activity.voucherQuota = this.activity.fiveMoney;
            // The amount due is the applicant price less fiveMoney: a price of 300 with fiveMoney
            // 50 shows 50 and 250.
            this.activity.payAmount = (this.activity.applicantPrice - this.activity.voucherQuota);
            this.activity.voucherText.setText("" + this.activity.voucherQuota);
            this.activity.totalText.setText("" + this.activity.payAmount);
            return;
          }
        }
      }
      return;
    case 2027: 
      this.activity.dismissAsyncDialog();
      // Only the string "200" refreshes the member info; any other code just closes the wait
      // dialog.
      if (((String)message.obj).equals("200"))
      {
        this.activity.refreshMemberInfo();
        Toast.makeText(this.activity.getApplicationContext(), "", Toast.LENGTH_SHORT).show();
        return;
      }
      return;
    case 1010: 
      // A failed balance payment: the wait closes and the error is shown.
      this.activity.dismissAsyncDialog();
      // arg1 goes to the Toast overload that takes a string resource id.
      Toast.makeText(this.activity, message.arg1, Toast.LENGTH_SHORT).show();
      return;
    case 2025: 
      String payInfo = (String)message.obj;
      com.unionpay.UPPayAssistEx.startPayByJAR(this.activity, PayActivity.class, null, null, payInfo, "");
      return;
    case 20001: 
      this.activity.dismissAsyncDialog();
      this.activity.payParams = ((HashMap)message.obj);
      if (this.activity.payParams != null)
      {
        // The billId is kept as payDescription and committed under ORDER_ID_INDEX before any route
        // runs, so the later WeChat message can read it.
        this.activity.payDescription = ((String)this.activity.payParams.get("billId"));
        GolfHousekeeper.defaultPrefs.edit().putString("ORDER_ID_INDEX", this.activity.payDescription).commit();
        Thread thread;
        switch (this.activity.payType)
        {
        default: 
          return;
        case 1: 
          try
          {
            Intent launchIntent = this.activity.getPackageManager().getLaunchIntentForPackage("com.eg.android.AlipayGphone");
            // getLaunchIntentForPackage returns null when the Alipay app is not installed, and
            // then only a notice dialog is shown.
            if (launchIntent == null)
            {
              this.activity.showCustomDialog(this.activity, "", "\u60a8\u8fd8\u6ca1\u6709\u652f\u4ed8\u5b9d\u5ba2\u6237\u7aef\uff0c\u8bf7\u5148\u5b89\u88c5\uff01", "", null, new HoleInOneWebPayNoopClickListener(this), null);
              return;
            }
            String orderInfo = this.activity.buildAlipayOrderInfo(this.activity.payDescription, this.activity.payAmount);
            // The signature is URL-encoded and quoted. Payment then runs on a new thread because
            // PayTask blocks, and its result returns here as message 1.
            String signedOrder = orderInfo + "&sign=\"" + URLEncoder.encode(RsaSigner.signWithRsa(orderInfo, "")) + "\"" + "&sign_type=\"RSA\"";
            Log.i("ExternalPartner", "start pay");
            new Thread(new HoleInOneWebPayAlipayRunnable(this, signedOrder)).start();
            return;
          }
          catch (Exception e)
          {
            e.printStackTrace();
            Toast.makeText(this.activity.getApplicationContext(), "", Toast.LENGTH_SHORT).show();
            return;
          }
        // Routes 2 and 3 start the activity's inner threads with the bill id. Only route 4 shows
        // the waiting dialog first, and route 5 goes straight to the success screen.
        case 2: 
          thread = this.activity.new OrderDetailThread(this.activity.payDescription);
          thread.start();
          return;
        case 3: 
          thread = this.activity.new BillQueryThread(this.activity.payDescription);
          thread.start();
          return;
        case 4: 
          thread = this.activity.new BalancePayThread(this.activity.payDescription);
          this.activity.startThreadDialog(R.string.common_waiting_please, thread);
          thread.start();
          return;
        case 5: 
          Intent successIntent = new Intent();
          successIntent.setClass(this.activity, OrderOtherHoleInOneActivity.class);
          successIntent.putExtra("order", "success");
          successIntent.putExtra("flag", "newOrder");
          this.activity.startActivity(successIntent);
          if (HoleInOneWebActivity.instance != null) {
            HoleInOneWebActivity.instance.finish();
          }
          this.activity.finish();
          return;
        }
      }
      Toast.makeText(this.activity.getApplicationContext(), "", 2).show();
      return;
    case 2026: 
      // Sets HOLE_IN_ONE_PAY true and the other three pay flags false, and stores the bill id from
      // the earlier 20001 message, all committed before the request is sent.
      SharedPreferences.Editor editor = GolfHousekeeper.defaultPrefs.edit();
      editor.putBoolean("ORDER_VOUCHER_PAY", false);
      editor.putBoolean("REWARD_WEIXIN_PAY", false);
      editor.putBoolean("HOLE_IN_ONE_PAY", true);
      editor.putBoolean("ORDER_PAY", false);
      editor.putString("ORDER_ID_INDEX", this.activity.payDescription);
      if (editor.commit()) {}
      new HashMap();
      HashMap params = (HashMap)message.obj;
      Log.i("info", "map1======" + params.toString());
      // The request fields come from the map's keys; a missing key leaves its field null.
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
    }
    // The balance text is parsed as a double and shown, then the success screen opens as in the
    // 9000 case.
    MemberInfo memberInfo = (MemberInfo)message.obj;
    if (memberInfo == null) {
      return;
    }
    this.activity.balance = Double.parseDouble(memberInfo.balance);
    this.activity.balanceText.setText(this.activity.balance + "");
    Intent intent = new Intent();
    intent.setClass(this.activity, OrderOtherHoleInOneActivity.class);
    intent.putExtra("order", "success");
    intent.putExtra("flag", "newOrder");
    this.activity.startActivity(intent);
    if (HoleInOneWebActivity.instance != null) {
      HoleInOneWebActivity.instance.finish();
    }
    this.activity.finish();
  }
}
