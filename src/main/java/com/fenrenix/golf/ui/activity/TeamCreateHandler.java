/*
 * Handles message 10001 after a team is created: it closes the progress dialog, stores the
 * message's string as extraInfo and shows an invite prompt. A back listener is attached to "暂时不去"
 * and a WeChat share listener to "好的". Other message codes are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

class TeamCreateHandler extends Handler {
    final TeamCreateActivity activity;

    TeamCreateHandler(TeamCreateActivity ctx) {
        activity = ctx;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10001:
                activity.dismissAsyncDialog();
                activity.extraInfo = (String) msg.obj;
                CaddyBackClickListener cancelListener  = new CaddyBackClickListener(this);
                ShareWeChatClickListener doneListener = new ShareWeChatClickListener(this);
                activity.showCustomDialog(activity, "", "球队创建成功，快去邀请好友加入吧！", "暂时不去",
                        "好的", cancelListener, doneListener);
                break;
        }
    }
}
