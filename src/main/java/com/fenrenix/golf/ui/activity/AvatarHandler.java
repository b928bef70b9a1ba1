/*
 * Applies MoreActivity's worker results on the handler's thread; cases 2 and 3 close the waiting
 * dialog first, and case 1 does not.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * MoreActivity's results: 1 a downloaded avatar, 2 the member's name, 3 the avatar upload (arg1 1
 * when it was saved).
 */
class AvatarHandler extends Handler {
    final MoreActivity activity;

    AvatarHandler(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The bitmap is stored on the activity as well as shown; a null bitmap clears the
                // image.
                activity.avatarBitmap = (Bitmap) msg.obj;
                activity.avatarView.setImageBitmap(activity.avatarBitmap);
                break;
            case 2:
                activity.dismissAsyncDialog();
                // A null name leaves the current text in place.
                if (msg.obj != null) {
                    activity.nameView.setText((String) msg.obj);
                }
                break;
            case 3:
                activity.dismissAsyncDialog();
                // Any arg1 other than 1, including the default 0, counts as a failed upload.
                if (msg.arg1 != 1) {
                    Toast.makeText(activity, "图片上传失败,请稍候重试", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
