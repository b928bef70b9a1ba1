/*
 * Selects Alipay as the reward payment method: the balance, WeChat and UnionPay rows are set to
 * the unselected image, the Alipay row gets the selected one, and payType becomes 1.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class AlipayClickListener
  implements View.OnClickListener
{
  final CaddyRewardActivity activity;
  
  AlipayClickListener(CaddyRewardActivity caddyRewardActivity)
  {
    this.activity = caddyRewardActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.balanceView.setCheckBoxBg(R.drawable.btn_topup_unselect);
    this.activity.wechatView.setCheckBoxBg(R.drawable.btn_topup_unselect);
    this.activity.unionpayView.setCheckBoxBg(R.drawable.btn_topup_unselect);
    this.activity.alipayView.setCheckBoxBg(R.drawable.btn_topup_select);
    this.activity.payType = 1;
  }
}
