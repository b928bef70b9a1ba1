/*
 * Closes the withdrawals screen by finishing the owning activity when the bound view is clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class WithdrawalsCloseListener implements View.OnClickListener {

    final WithdrawalsActivity activity;

    WithdrawalsCloseListener(WithdrawalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
