/*
 * Receives the booking screen's background results and updates ConfirmationOrderActivity. Code
 * 10001 carries order details to fill in. Code 10002 carries the placed order's id and the server
 * time, and leads either to a dialog or to OrderActivity. Every other code is passed on to the
 * activity's handleMessage2, and each branch dismisses the async dialog first.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ConfirmationOrderInfo;

import java.util.Map;

/**
 * Description : 接收预约请求，更新界面
 */
class ConfirmationOrderHandler extends Handler {
    final ConfirmationOrderActivity activity;

    ConfirmationOrderHandler(ConfirmationOrderActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 10001:
                // The dialog is dismissed before the null check, so a missing payload still clears
                // the wait indicator.
                ConfirmationOrderInfo info = (ConfirmationOrderInfo) msg.obj;
                activity.dismissAsyncDialog();
                if (info == null) return;
                activity.fillOrderInfo(info);
                break;
            case 10002:
                activity.dismissAsyncDialog();
                // The payload map holds "orderId" as a String and "currentTime" as a Long, while
                // arg1 selects how the result is presented.
                Map<String, Object> resultValue = (Map<String, Object>) msg.obj;
                String orderId = (String) resultValue.get("orderId");
                long time = (Long) resultValue.get("currentTime");
                int itemId = msg.arg1;

                // The id is saved before it is checked, so an empty or null id also overwrites
                // "ORDER_ID_INDEX".
                GolfHousekeeper.defaultPrefs.edit().putString("ORDER_ID_INDEX", orderId).commit();

                if (orderId == null || orderId.length() == 0) {
                    Toast.makeText(activity, "订场失败,请稍候重试", Toast.LENGTH_SHORT).show();
                    return;
                }

                // For a non-zero itemId, a still-bookable server time shows the success dialog
                // only for itemId 1, and other values return without a dialog. A time that is no
                // longer bookable shows the tee-time failure dialog with MainLaunchClickListener.
                // Both paths assign dialog before it is shown.
                if (itemId != 0) {
                    Dialog dialog = null;
                    if (activity.isBookableAt(time)) {
                        if (itemId != 1) {
                            return;
                        }
                        dialog = activity.buildDialog(
                                activity,
                                activity.getResources().getString(
                                        R.string.order_successful_rest), null, null,
                                new ConfirmationOrderNoOpClickListener(this), null);

                    } else {
                        dialog = activity.buildDialog(
                                activity,
                                activity.getResources().getString(
                                        R.string.order_fail_teeTime), null, null,
                                new MainLaunchClickListener(this), null);
                    }


                    dialog.show();
                } else{
                    if (itemId == 1) {
                        activity.buildDialog(activity, activity.getResources().getString(R.string.order_successful_rest), null, null, new OrderSuccessClickListener(this), null).show();
                    }
                    // itemId 0 opens OrderActivity with the extras order=success and
                    // flag=newOrder.
                    Intent intent = new Intent(activity, OrderActivity.class);
                    intent.putExtra("order", "success");
                    intent.putExtra("flag", "newOrder");
                    activity.startActivity(intent);
                }
                break;
            default:
                activity.dismissAsyncDialog();
                // Codes not handled here go to the activity's shared handler after the dialog is
                // cleared.
                activity.handleMessage2(activity, msg);
                break;
        }
    }
}
