/*
 * Checks the reward amount and starts a payment thread. The checks run in order: blank input, a
 * zero amount, and then, for pay type 4, an amount above the member's balance, each of which shows
 * a toast and stops. A valid amount goes to ScanPayThread for pay type 4 or to RewardPayThread
 * otherwise. Each thread gets caddyInfoParts[3], the pay type, the amount and 1.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.util.StringUtils;

class RewardSubmitClickListener
    implements android.view.View.OnClickListener
{
    final CaddyRewardScanActivity activity;

    RewardSubmitClickListener(CaddyRewardScanActivity caddyrewardscanactivity)
    {
        activity = caddyrewardscanactivity;
    }

    public void onClick(View view)
    {
        // Each check parses the input again, and the balance is parsed from the memberInfo.balance
        // string, so with pay type 4 an input of 50 against a balance of 30.5 stops here.
        if (StringUtils.isBlank(activity.rewardInput.getText().toString()))
            Toast.makeText(activity.getApplicationContext(), "\u8BF7\u8F93\u5165\u6253\u8D4F\u91D1\u989D", Toast.LENGTH_SHORT).show();
        else
        if (Double.parseDouble(activity.rewardInput.getText().toString()) == 0.0D)
            Toast.makeText(activity.getApplicationContext(), "\u8BF7\u8F93\u5165\u6709\u6548\u7684\u6253\u8D4F\u91D1\u989D", Toast.LENGTH_SHORT).show();
        else
        if (activity.payType == 4 && Double.parseDouble(activity.rewardInput.getText().toString()) > Double.parseDouble(activity.memberInfo.balance))
            Toast.makeText(activity.getApplicationContext(), "\u8D26\u6237\u4F59\u989D\u4E0D\u8DB3", Toast.LENGTH_SHORT).show();
        else
        if (activity.payType == 4)
        {
            // Pay type 4 pays from the balance behind a waiting dialog. Every other pay type
            // starts RewardPayThread without a dialog.
            Thread thread = activity.new ScanPayThread(activity.caddyInfoParts[3], activity.payType, Double.parseDouble(activity.rewardInput.getText().toString()), 1);
            // The thread is handed to startThreadDialog before it starts, so the waiting dialog is
            // up while it runs.
            activity.startThreadDialog(R.string.common_waiting_please, thread);
            thread.start();
            return;
        } else
        {
            Thread thread = activity.new RewardPayThread(activity.caddyInfoParts[3], activity.payType, Double.parseDouble(activity.rewardInput.getText().toString()), 1);
            thread.start();
            return;
        }
    }
}
