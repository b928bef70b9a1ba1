/*
 * Loads a thumbnail for each of the coach's videos and sends it to the activity's mHandler as
 * message 10002. For each entry it decodes the image URL into a Bitmap and records a local path
 * and the remote URL at the same index in videoPaths and videoUrls. Each message carries the
 * index, the total, the add date and the video URL. It opens network streams, so it has to run off
 * the main thread.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;

import com.fenrenix.golf.entity.VideoInfo;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

class CoachVideoLoadRunnable implements Runnable {
    final StudentCoachDetailActivity activity;

    CoachVideoLoadRunnable(StudentCoachDetailActivity ctx) {
        activity = ctx;
    }

    @Override
    public void run() {
        List<VideoInfo> list = activity.coachInfo.getVideoInfoList();
        if (list != null && !list.isEmpty()) {
            // arg2 carries the total; with 3 videos the indexes sent are 0, 1 and 2, and arg2 is
            // 3.
            int totalCount = list.size();
            for (int index = 0; index < list.size(); index++) {
                try {
                    VideoInfo videoInfo = list.get(index);
                    String img_url = videoInfo.getVidio_img();

                    String video_url = videoInfo.getVidio_url();
                    // The pending fields are shared activity state overwritten on every pass; the
                    // path below is built from this entry's values.
                    activity.pendingUrl = videoInfo.get_id();
                    activity.pendingName = videoInfo.getCoachid();
                    activity.pendingNote = videoInfo.getAdd_date();
                    URL url = new URL(img_url);
                    InputStream is = url.openStream();
                    Bitmap bm = BitmapFactory.decodeStream(is);
                    Message msg = new Message();
                    msg.what = 10002;
                    Bundle b = new Bundle();
                    b.putString("add_date", activity.pendingNote);
                    b.putString("video_url", video_url);
                    msg.arg1 = index;
                    msg.arg2 = totalCount;
                    msg.setData(b);
                    msg.obj = bm;
                    // Path form: formatDateTime() +
                    // /recordstudent/<coachid>/<add_date>,<_id>,<coachid>,.mp4. videoPaths and
                    // videoUrls need at least list.size() slots.
                    activity.videoPaths[index] = activity.formatDateTime() + "/recordstudent/" + activity.pendingName + "/"
                            + activity.pendingNote + "," + activity.pendingUrl + "," + activity.pendingName + "," + ".mp4";
                    activity.videoUrls[index] = video_url;
                    activity.mHandler.sendMessage(msg);
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Only a null or empty list dismisses loading here.
            activity.dismissAsyncDialog();
        }
    }
}
