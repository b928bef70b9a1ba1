/*
 * Opens WithdrawalsDetailActivity from the withdrawals screen when the bound view is clicked. The
 * intent carries no extras, so the detail screen gets no data from it.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class WithdrawalsDetailClickListener implements View.OnClickListener {
    final WithdrawalsActivity activity;

    WithdrawalsDetailClickListener(WithdrawalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, WithdrawalsDetailActivity.class);
        this.activity.startActivity(intent);
    }
}
