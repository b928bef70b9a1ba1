/*
 * Main-thread handler for the photo detail screen that reacts to two codes: 10006 removes the
 * photo locally and 10007 sets it as cover, each only when msg.obj equals the exact success text.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

class ScoringPhotoHandler extends Handler {
    final ScoringLastPhotoDetailActivity activity;

    ScoringPhotoHandler(ScoringLastPhotoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 10006:
                // Calling equals on the literal keeps a null obj from throwing.
                if ("删除成功".equals((String) msg.obj)) {

                    activity.deletePhoto();

                }
                break;
            case 10007:
                if ("设置封面成功".equals((String) msg.obj)) {
                    activity.setCoverPhoto();
                }
                break;
            default:
                break;
        }
    }

}
