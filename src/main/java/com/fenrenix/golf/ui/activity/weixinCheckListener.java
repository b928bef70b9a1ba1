/*
 * Makes the weixin option exclusive among three top-up payment choices. Checking it shows the
 * selected icon on weixin and unselected icons on zhifubao and yinlian, and unchecks their boxes.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.CompoundButton;

import com.fenrenix.golf.R;

class weixinCheckListener implements CompoundButton.OnCheckedChangeListener {

    final AccountBalanceActivity activity;

    weixinCheckListener(AccountBalanceActivity accountBalanceActivity) {
        this.activity = accountBalanceActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            this.activity.zhifubaoImage.setImageResource(R.drawable.btn_topup_unselect);
            this.activity.weixinImage.setImageResource(R.drawable.btn_topup_select);
            this.activity.yinlianImage.setImageResource(R.drawable.btn_topup_unselect);
            this.activity.yinlianCheckBox.setChecked(false);
            this.activity.zhifubaoCheckBox.setChecked(false);
        } else {
            // On uncheck, only the weixin icon reverts; the other icons stay as they are.
            this.activity.weixinImage.setImageResource(R.drawable.btn_topup_unselect);
        }

    }
}
