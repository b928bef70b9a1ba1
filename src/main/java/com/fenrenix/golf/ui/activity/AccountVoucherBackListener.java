/*
 * Closes the voucher explanation screen when its back control is clicked, by finishing the
 * activity this listener was built with.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class AccountVoucherBackListener
    implements android.view.View.OnClickListener
{
    final AccountVoucherExplainActivity activity;

    AccountVoucherBackListener(AccountVoucherExplainActivity accountvoucherexplainactivity)
    {
        activity = accountvoucherexplainactivity;
    }

    public void onClick(View view)
    {
        activity.finish();
    }
}
