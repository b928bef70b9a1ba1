/*
 * Validates the top-up amount, then starts a PayOrderThread with the login auth token, the
 * pay-type code of the checked method and the amount. A waiting dialog is tied to the thread
 * through startThreadDialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;

class TopUpClickListener implements View.OnClickListener {
    final AccountBalanceActivity activity;

    TopUpClickListener(AccountBalanceActivity balanceActivity) {
        activity = balanceActivity;
    }

    @Override
    public void onClick(View v) {
        // An empty field shows the "enter amount" toast. Any text that Double.parseDouble rejects
        // shows the format toast and returns before a thread starts.
        if (!"".equals(activity.amountEditText.getText().toString())) {
            try {
                activity.amount = Double.parseDouble(activity.amountEditText.getText()
                        .toString());
            } catch (Exception e) {
                Toast.makeText(activity, "充值金额只能为整型！",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            // Only negative amounts are rejected, so 0 passes through to a payment request.
            if (activity.amount < 0.0) {
                Toast.makeText(activity, "充值金额不能小于0元！",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            // The default is null, so without a saved login the thread receives a null token.
            String authToken = GolfHousekeeper.defaultPrefs.getString(
                    "Member-Login-Auth", null);
            // The boxes are tested in order zhifubao, weixin, yinlian, so the first checked box
            // decides payType, giving 1, 3 or 2.
            if (activity.zhifubaoCheckBox.isChecked()) {
                //  支付宝充值
                activity.payType = 1;
                AccountBalanceActivity.PayOrderThread alipayOrderThread = activity.new PayOrderThread(
                        authToken, activity.payType, activity.amount);
                activity.startThreadDialog(R.string.common_waiting_please,
                        alipayOrderThread);
                alipayOrderThread.start();
            } else if (activity.weixinCheckBox.isChecked()){
                // 微信充值
                activity.payType = 3;
                AccountBalanceActivity.PayOrderThread weixinTopUpThread = activity.new PayOrderThread(
                        authToken, activity.payType, activity.amount);
                activity.startThreadDialog(R.string.common_waiting_please,
                        weixinTopUpThread);
                weixinTopUpThread.start();

            } else if (activity.yinlianCheckBox.isChecked()) {
                // 银联
                activity.payType = 2;
                AccountBalanceActivity.PayOrderThread unionpayOrderThread = activity.new PayOrderThread(
                        authToken, activity.payType, activity.amount);
                activity.startThreadDialog(R.string.common_waiting_please,
                        unionpayOrderThread);
                unionpayOrderThread.start();
            } else {
                Toast.makeText(activity.getApplicationContext(),
                        "请您选择充值类型！", Toast.LENGTH_SHORT).show();
                // Nothing is checked, so no thread starts and no waiting dialog opens.
                return;
            }
        } else {
            Toast.makeText(activity.getApplicationContext(),
                    "请输入充值金额！", Toast.LENGTH_SHORT).show();
        }
    }
}
