/*
 * Click handler that finishes the account voucher activity it holds, closing that screen when the
 * attached view is tapped.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class VoucherBackClickListener implements View.OnClickListener {
    final AccountVoucherActivity activity;

    VoucherBackClickListener(AccountVoucherActivity accountVoucherActivity) {
        this.activity = accountVoucherActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
