/*
 * Runs an Alipay PayTask for the given order string, then posts the SDK's result string to the
 * activity's handler19 as a message with what 10000.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

class AlipayPayRunnable
  implements Runnable
{
  AlipayPayRunnable(CaddyRewardScanHandler paramHandler, String paramString)
  {
    this.payHolder = paramHandler;
    this.orderInfo = paramString;
  }

  public void run()
  {
    // pay returns only when the payment flow ends, which is why this runs as a Runnable.
    String str = new com.alipay.sdk.app.PayTask(payHolder.activity).pay(this.orderInfo);
    Message localMessage = new Message();
    localMessage.what = 10000;
    localMessage.obj = str;
    payHolder.activity.handler19.sendMessage(localMessage);
  }

  final CaddyRewardScanHandler payHolder;
  final String orderInfo;
}
