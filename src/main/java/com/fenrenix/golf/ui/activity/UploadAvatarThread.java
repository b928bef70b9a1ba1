/*
 * Runs on a worker thread. A null bitmap, a failed write and a failed upload each still reach the
 * final send, and in those cases arg1 stays 0.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.os.Message;

import com.fenrenix.golf.request.AvatarUploadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes MemberLoginInfo's cropped avatar to its album file, uploads it in base64 and posts
 * message 2 (arg1 1 and the picture when it was saved).
 */
class UploadAvatarThread extends Thread {
    final MemberLoginInfo activity;
    final Bitmap bitmap;

    UploadAvatarThread(MemberLoginInfo activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // The message is taken up front with arg1 0 and no obj, which is the failure answer unless
        // the upload succeeds.
        Message msg = activity.handler.obtainMessage(2);
        if (bitmap != null) {
            // albumFile on the activity is replaced before writing, so it points at the new file
            // even when the upload later fails.
            activity.albumFile = new File(activity.getFilesDir(), "avatar.jpg");
            try {
                FileOutputStream out = new FileOutputStream(activity.albumFile);
                // Quality 100 is the highest JPEG setting. The stream is closed before encoding so
                // the base64 step reads the whole file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
                AvatarUploadRequest request = new AvatarUploadRequest(MemberLoginInfo.encodeImageBase64(activity.albumFile));
                request.execute();
                if (request.isSuccess()) {
                    msg.arg1 = 1;
                    msg.obj = bitmap;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        activity.handler.sendMessage(msg);
    }
}
