package com.fenrenix.golf.ui.activity;

import android.os.Message;

class AlipayPayRunnable
  implements Runnable
{
  AlipayPayRunnable(AlipayPayActivityHolder paramAlipayPayActivityHolder, String paramString)
  {
    this.payHolder = paramAlipayPayActivityHolder;
    this.orderInfo = paramString;
  }

  /**
   * Sends the pay call's result string, as returned, to the activity handler with what 10000.
   */
  public void run()
  {
    String str = new com.alipay.sdk.app.b_2(payHolder.activity).a(this.orderInfo);
    Message localMessage = new Message();
    localMessage.what = 10000;
    localMessage.obj = str;
    payHolder.activity.handler.sendMessage(localMessage);
  }

  final AlipayPayActivityHolder payHolder;
  final String orderInfo;
}
