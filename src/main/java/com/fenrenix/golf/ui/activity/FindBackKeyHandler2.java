/*
 * Handles the results of the password recovery requests on the UI thread. Codes 300 and 301 report
 * success, 2022 only closes the wait dialog, and 2023 may report that the number is not
 * registered.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class FindBackKeyHandler2 extends Handler {
    final FindBackKeyActivity owner;

    FindBackKeyHandler2(FindBackKeyActivity activity) {
        owner = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2022:
                owner.dismissAsyncDialog();
                break;

            case 300:
                Toast.makeText(owner, "短信发送成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(owner, FindBackKeySecondActivity.class);
                intent.putExtra("mobileNum", owner.mobileNum);
                owner.startActivity(intent);
                // The send button stays disabled while a new CountdownTask runs; a fresh task is
                // created and started on each code 300.
                owner.sendCodeButton.setEnabled(false);
                FindBackKeyActivity.CountdownTask task = owner.new CountdownTask();
                task.execute();
                break;

            case 301:
                Toast.makeText(owner, "密码已找回", Toast.LENGTH_SHORT).show();
                owner.finish();
                break;

            case 2023:
                // Only an Integer 411 in obj shows a message; any other value, or a null obj,
                // shows nothing.
                if ((msg.obj != null) && ((Integer) msg.obj == 411))
                    Toast.makeText(owner, "抱歉，您尚未注册管家！", Toast.LENGTH_SHORT).show();
                break;

            default:
                break;
        }

    }
}
