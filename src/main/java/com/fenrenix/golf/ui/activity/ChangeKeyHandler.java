/*
 * Routes messages for ChangeKeyActivity, and each branch first dismisses the activity's async
 * dialog. Code 100 then calls formatDateTime, code 101 shows a long success toast and finishes the
 * screen, and any other code is passed to handleMessage2 through the BaseActivity view of the same
 * activity.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 *  修改密码导向哈多乐
 */
class ChangeKeyHandler extends Handler {
    final ChangeKeyActivity activity;

    ChangeKeyHandler(ChangeKeyActivity changekeyactivity)
    {
        activity = changekeyactivity;
        
    }

    @Override
    public void handleMessage(Message message)
    {
    	BaseActivity baseactivity;
        switch(message.what)
        {
        case 100:
            activity.dismissAsyncDialog();
            activity.formatDateTime();
            break;

        case 101:
            activity.dismissAsyncDialog();
            // The screen closes after a successful password change.
            Toast.makeText(activity, "密码修改成功", Toast.LENGTH_LONG).show();
            activity.finish();
            break;

        default:
            activity.dismissAsyncDialog();
            // The upcast lets the shared BaseActivity handling receive both the activity and the
            // message it did not match.
            baseactivity = activity;
            baseactivity.handleMessage2(baseactivity, message);
            break;
        }
    }
}
