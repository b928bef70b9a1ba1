/*
 * Handles results posted back to the gold-time screen. Code 2002 hides the waiting dialog and
 * hands the list in obj to the adapter, then refreshes it; code 2023 hides the dialog and shows a
 * short toast; any other code is ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.List;

class GoldTimeHandler extends Handler {

    final GoldTimeActivity activity;

    GoldTimeHandler(GoldTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2002:
                activity.dismissAsyncDialog();
                List l = (List) msg.obj;
                activity.adapter.setActivities(l);
                activity.adapter.notifyDataSetChanged();
                break;
            case 2023:
                activity.dismissAsyncDialog();
                // arg1 is passed to the makeText overload that takes a string resource id, so the
                // sender must put a resource id there.
                Toast.makeText(activity, msg.arg1, Toast.LENGTH_SHORT).show();
            default:
                break;
        }
    }
}
