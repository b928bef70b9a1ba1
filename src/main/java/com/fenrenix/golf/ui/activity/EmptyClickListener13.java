package com.fenrenix.golf.ui.activity;

import android.view.View;

class EmptyClickListener13
  implements View.OnClickListener
{
  final balanceHandler handler;
  
  EmptyClickListener13(balanceHandler handler)
  {
    this.handler = handler;
  }
  
  @Override
  public void onClick(View view) {}
}
