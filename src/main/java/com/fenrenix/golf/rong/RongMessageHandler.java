/*
 * Handler that turns two message codes into UI actions, using state from the owning
 * RongCloudEvent. Code 1002 opens the friend detail screen from the Activity passed as msg.obj.
 * Code 10001 shows a forced-logout alert that cannot be dismissed, and its only button runs
 * LogoutOnClickListener. Other codes are ignored.
 */
package com.fenrenix.golf.rong;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.fenrenix.golf.ui.activity.CircuseeFriendDetailActivity;

class RongMessageHandler extends Handler {

    final RongCloudEvent event;

    RongMessageHandler(final RongCloudEvent event, final Callback callback) {
        super(callback);
        this.event = event;
    }

    @Override
    public void handleMessage(Message msg) {
        Intent intent = null;
        switch (msg.what) {
            case 1002:
                // Both the target Activity and the event's friend are needed; if either is null
                // the message is dropped silently.
                if (msg.obj != null && event.friend != null) {
                    intent = new Intent(event.context, CircuseeFriendDetailActivity.class);
                    intent.putExtra("isRong", "true");
                    intent.putExtra("friend", event.friend);
                    ((Activity) msg.obj).startActivityForResult(intent, 520);
                }
                break;
            case 10001:
                AlertDialog.Builder builder = new AlertDialog.Builder(event.context);
                builder.setMessage("您的帐号已在别的设备上登录，您被迫下线。如果这不是您本人的操作，那么您的密码可能已泄露，建议您修改密码。")
                        .setCancelable(false)
                        .setPositiveButton("知道了", new LogoutOnClickListener(this))
                        .setTitle("温馨提示");
                AlertDialog alertDialog = builder.create();
                alertDialog.setCancelable(false);
                // The system alert window type lets the dialog show from the event's context even
                // when that context is not an Activity.
                alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                alertDialog.show();
                break;
        }
    }

}
