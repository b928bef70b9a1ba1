package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.request.AvatarRequest;

/**
 * Uploads MoreActivity's new avatar; a saved avatar's address becomes the global icon URL.
 * Posts message 3 with arg1 1 on success, 0 otherwise.
 */
class AvatarSaveTask extends Thread {
    final MoreActivity activity;
    final String avatarBase64;

    AvatarSaveTask(MoreActivity activity, String avatarBase64) {
        this.activity = activity;
        this.avatarBase64 = avatarBase64;
    }

    @Override
    public void run() {
        AvatarRequest request = new AvatarRequest(avatarBase64);
        request.execute();
        Message msg = activity.handler.obtainMessage(3);
        if (request.isSuccess()) {
            GolfHousekeeper.iconUrl = request.getAvatarUrl();
            msg.arg1 = 1;
        }
        activity.handler.sendMessage(msg);
    }
}
