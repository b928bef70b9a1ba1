/*
 * Handles the zhifubao checkbox on the account balance screen. Checking it shows the selected
 * image for zhifubao, shows the unselected image for weixin and yinlian, and unchecks their boxes.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.CompoundButton;

import com.fenrenix.golf.R;

class AccountBalanceCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final AccountBalanceActivity activity;

    AccountBalanceCheckedListener(AccountBalanceActivity accountBalanceActivity) {
        this.activity = accountBalanceActivity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.activity.zhifubaoImage.setImageResource(R.drawable.btn_topup_select);
            this.activity.weixinImage.setImageResource(R.drawable.btn_topup_unselect);
            this.activity.yinlianImage.setImageResource(R.drawable.btn_topup_unselect);
            // Unchecking the other two boxes keeps only one of the three options checked.
            // Unchecking this box only swaps its own image back and leaves the other two as they
            // are.
            this.activity.yinlianCheckBox.setChecked(false);
            this.activity.weixinCheckBox.setChecked(false);
            return;
        }
        this.activity.zhifubaoImage.setImageResource(R.drawable.btn_topup_unselect);
    }
}
