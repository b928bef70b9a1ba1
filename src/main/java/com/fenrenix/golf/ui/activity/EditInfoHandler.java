/*
 * Handles the edit screen's results: 3202 closes the waiting dialog, and 10002 closes it and then
 * ends the activity.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

class EditInfoHandler extends Handler {
    final PersonalEditInfoActivity activity;

    EditInfoHandler(PersonalEditInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any code without a case here leaves the waiting dialog open.
        switch (msg.what) {
            case 3202:
                String sign = (String) msg.obj;

                activity.dismissAsyncDialog();

                break;

            case 10002:

                // 修改成功
                activity.dismissAsyncDialog();
                activity.finish();
                break;
        }
    }
}
