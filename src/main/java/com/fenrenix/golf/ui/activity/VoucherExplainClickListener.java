/*
 * Opens AccountVoucherExplainActivity with an explicit intent started from the voucher activity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * 抵用券说明
 */
class VoucherExplainClickListener implements View.OnClickListener {
    final AccountVoucherActivity activity;

    VoucherExplainClickListener(AccountVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AccountVoucherExplainActivity.class);
        activity.startActivity(intent);
    }
}
