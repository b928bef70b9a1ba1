/*
 * Handles results posted to the friend detail screen, and every message first closes the progress
 * dialog. Codes 1001, 1004 and 1006 return RESULT_OK to the caller and finish, with a success
 * toast only for 1001. Codes 1008 and 1009 concern the reply dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.widget.Toast;

/**
 * 我的 - 搜索球友 - 关注 回调事件
 *
 */
class CircuseeFollowHandler extends Handler {

    final CircuseeSearchFriendDetailActivity activity;

    CircuseeFollowHandler(CircuseeSearchFriendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.dismissAsyncDialog();
        switch (msg.what) {
        case 1001: {
            Toast.makeText(activity.getApplicationContext(), "关注成功！", Toast.LENGTH_SHORT).show();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            break;
        }
        case 1004:
        case 1006:
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            break;
        case 1008:

            activity.dismissAsyncDialog();
            // 2、隐藏输入框
            activity.relayDialog.dismiss();

            // 3、刷新回复数据
            activity.replyText.setText(Html.fromHtml(msg.obj.toString()));
            break;
        // For 1009, arg1 must be a string resource id, since that is the Toast overload called.
        case 1009:
            // The reply failed: its dialog stays for another try.
            Toast.makeText(activity, msg.arg1, Toast.LENGTH_SHORT).show();
            break;
        }
    }
}
