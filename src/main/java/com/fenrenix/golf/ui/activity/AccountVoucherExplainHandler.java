/*
 * Acts only on messages with what 1002, whose Map payload is stored into the activity's explainMap
 * and passed to showExplain when it has entries.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

class AccountVoucherExplainHandler extends Handler
{
    final AccountVoucherExplainActivity activity;

    AccountVoucherExplainHandler(AccountVoucherExplainActivity accountvoucherexplainactivity)
    {
        activity = accountvoucherexplainactivity;
    }

    public void handleMessage(Message message)
    {
        switch (message.what)
        {
        default:
            return;

        case 1002:
            break;
        }
        // A null payload leaves explainMap as it was, and an empty map is stored but nothing is
        // shown.
        if (message.obj == null)
            return;
        activity.explainMap = (Map)message.obj;
        if (activity.explainMap.size() > 0)
        {
            activity.showExplain(activity.explainMap);
            return;
        }
    }
}
