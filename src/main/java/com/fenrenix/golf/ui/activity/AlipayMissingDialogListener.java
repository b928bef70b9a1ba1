/*
 * Keeps the balance handler it was created with; a click does nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class AlipayMissingDialogListener
  implements View.OnClickListener
{
  final balanceHandler handler;
  
  AlipayMissingDialogListener(balanceHandler handler)
  {
    this.handler = handler;
  }
  
  @Override
  public void onClick(View view) {}
}
