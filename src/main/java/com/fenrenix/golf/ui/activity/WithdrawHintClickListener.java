/*
 * On click, clears the withdrawal amount field and sets its hint to the maximum amount string that
 * was given when the listener was made.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class WithdrawHintClickListener implements View.OnClickListener {

    final WithdrawalsHandler panel;
    final String amount;

    WithdrawHintClickListener(WithdrawalsHandler panel, String amount) {
        this.panel = panel;
        this.amount = amount;
    }

    @Override
    public void onClick(View v) {
        panel.activity.moneyInput.setText("");
        panel.activity.moneyInput.setHint("最高可提现" + amount + "元");
    }
}
