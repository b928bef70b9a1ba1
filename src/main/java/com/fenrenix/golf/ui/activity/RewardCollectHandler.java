/*
 * Receives results for CaddyRewardCollectActivity; it handles only message 10008, which just
 * dismisses the wait dialog, and ignores every other code.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

class RewardCollectHandler extends Handler {
    final CaddyRewardCollectActivity activity;

    RewardCollectHandler(CaddyRewardCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10008: // 领奖
                activity.dismissAsyncDialog();
                break;
            default:
                break;
        }
    }
}
