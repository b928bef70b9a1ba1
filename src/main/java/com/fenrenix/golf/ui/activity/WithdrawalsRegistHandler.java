/*
 * Handles the result codes posted for a withdrawal request on the registration screen. Codes 1000
 * and 1003 finish the activity: 1000 first opens the withdrawals screen with the record and
 * balance, and 1003 first hands the record back as the result. Codes 1001 and 1002 only show a
 * toast.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 提现申请
 */
class WithdrawalsRegistHandler extends Handler {

    final WithdrawalsRegistActivity activity;

    WithdrawalsRegistHandler(WithdrawalsRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                Intent intent = new Intent(activity, WithdrawalsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("withdrawals", activity.withdrawals);
                intent.putExtras(bundle);
                intent.putExtra("balance", activity.balance);
                activity.startActivity(intent);
                break;
            // Returning here instead of breaking skips finish(), so the form stays open after the
            // toast.
            case 1001:
                Toast.makeText(activity, "", Toast.LENGTH_LONG).show();


                return;
            case 1002:
                Toast.makeText(activity, "", Toast.LENGTH_LONG).show();
                return;

                //把数据传回提现页面
            case 1003:
                Intent intentReg = new Intent();
                Bundle bundleReg = new Bundle();
                bundleReg.putSerializable("withdrawals", activity.withdrawals);
                intentReg.putExtras(bundleReg);
                // setResult has to run before the finish() below so that the caller receives the
                // withdrawals record with RESULT_OK.
                activity.setResult(Activity.RESULT_OK, intentReg);
                break;
            // Unknown codes are ignored and do not close the screen.
            default:
                return;
        }

        activity.finish();
    }
}
