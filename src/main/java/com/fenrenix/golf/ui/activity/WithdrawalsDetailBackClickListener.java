/*
 * Closes WithdrawalsDetailActivity on click by calling finish, which returns to the screen below
 * it in the back stack.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class WithdrawalsDetailBackClickListener
  implements View.OnClickListener
{
  final WithdrawalsDetailActivity activity;
  
  WithdrawalsDetailBackClickListener(WithdrawalsDetailActivity withdrawalsDetailActivity)
  {
    this.activity = withdrawalsDetailActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.finish();
  }
}
