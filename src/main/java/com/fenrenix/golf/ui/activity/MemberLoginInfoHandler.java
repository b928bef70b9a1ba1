/*
 * Runs MemberLoginInfo's worker results on the thread that built the handler, filling the name
 * field and avatar from the loaded member, showing the uploaded avatar and closing the screen
 * after a saved name. It reads and writes the activity's fields directly, so those views must
 * exist before any message arrives.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.image.ImageLoader;

/**
 * MemberLoginInfo's results: 1 the loaded member (name and avatar shown), 2 the avatar upload
 * (arg1 1 and the new picture when saved), 3 the name save (arg1 1 when saved); other codes
 * (2024: not logged in) go to handleMessage2.
 */
class MemberLoginInfoHandler extends Handler {
    final MemberLoginInfo activity;

    MemberLoginInfoHandler(MemberLoginInfo activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Every message, including those passed on to handleMessage2, closes the wait dialog
        // first.
        activity.dismissAsyncDialog();
        switch (msg.what) {
            case 1:
                if (msg.obj != null) {
                    // A null obj leaves memberInfo and both views as they were.
                    activity.memberInfo = (MemberInfo) msg.obj;
                    activity.nameEdit.setText(activity.memberInfo.name);
                    // The picture arrives later through the listener, and a null bitmap keeps
                    // whatever the view already shows.
                    ImageLoader.loadImage(activity.memberInfo.icon, activity.memberInfo, activity.avatarView, activity,
                            new ImageLoader.DownCompleteListener() {
                                @Override
                                public void onDownComplete(Object entity, Bitmap bitmap) {
                                    if (bitmap != null) {
                                        activity.avatarView.setImageBitmap(bitmap);
                                    }
                                }
                            });
                }
                break;
            case 2:
                if (msg.arg1 == 1) {
                    // On success obj must be a Bitmap, or the cast throws.
                    activity.avatarView.setImageBitmap((Bitmap) msg.obj);
                } else {
                    Toast.makeText(activity, "图片上传失败,请稍候重试", Toast.LENGTH_LONG).show();
                }
                break;
            case 3:
                // A failed name save keeps the screen open and shows nothing here.
                if (msg.arg1 == 1) {
                    activity.finish();
                }
                break;
            default:
                activity.handleMessage2(activity, msg);
                break;
        }
    }
}
