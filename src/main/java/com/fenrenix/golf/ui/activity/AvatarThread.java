/*
 * Opens a stream on the URL from this worker thread and decodes it with BitmapFactory. The image
 * then goes to MoreActivity's handler, so UI work happens on that handler's thread rather than
 * here.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads MoreActivity's avatar and posts it as message 1; a failed download posts nothing.
 */
class AvatarThread extends Thread {
    final MoreActivity activity;
    final String url;

    AvatarThread(MoreActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            InputStream in = new URL(url).openStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            // decodeStream returns null when the bytes are not an image, and that case is dropped
            // just like an exception.
            if (bitmap != null) {
                activity.handler.obtainMessage(1, bitmap).sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
