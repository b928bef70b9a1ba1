/*
 * Fetches the coach video list. For each entry it downloads the thumbnail, opens the video URL,
 * fills videoPaths and videoUrls at that index and posts message 10002 with the bitmap, the index
 * and the row count. An entry that throws is skipped by the per-entry catch, and later rows still
 * load. This code closes the loading dialog only when the request fails or the list is null or
 * empty.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;

import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;

import com.fenrenix.golf.request.CoachListRequest2;

class VideoLoadRunnable implements Runnable {
    final CoachMyVideoActivity activity;

    VideoLoadRunnable(CoachMyVideoActivity activity) {
        this.activity = activity;
    }

    public void run() {
        CoachListRequest2 request = new CoachListRequest2();
        request.execute();
        if (request.isSuccess()) {
            // videoArray is stored on the activity before the checks, so a null or empty result
            // still replaces the earlier list.
            activity.videoArray = request.getCoachArray();
            if (activity.videoArray != null && activity.videoArray.length() > 0) {
                // rows goes out as arg2 beside the index in arg1. For example, the third of five
                // entries posts arg1 2 and arg2 5.
                int rows = activity.videoArray.length();
                for (int i = 0; i < activity.videoArray.length(); i++) {
                    try {

                        // A missing key makes getString throw JSONException, which drops this
                        // entry's message and leaves its array slots unset.
                        JSONObject data = activity.videoArray.getJSONObject(i);
                        String image_url = data.getString("video_img");
                        String video_url = data.getString("video_url");
                        activity.uploadName = data.getString("add_date");
                        activity.uploadPath = data.getString("");
                        activity.uploadUrl = data.getString("coachid");


                        // 从URL获取图片
                        URL urlImg = new URL(image_url);
                        InputStream inImg = urlImg.openStream();
                        Bitmap bit = BitmapFactory.decodeStream(inImg);

                        URL urlVideo = new URL(video_url);
                        InputStream inVideo = urlVideo.openStream();

                        Message msgAppend = new Message();
                        msgAppend.what = 10002;
                        Bundle args = new Bundle();
                        args.putString("add_date", activity.uploadName);
                        args.putString("video_url", video_url);
                        msgAppend.arg1 = i;
                        msgAppend.arg2 = rows;
                        msgAppend.setData(args);
                        msgAppend.obj = bit;
                        // videoPaths and videoUrls must hold at least rows slots. An index past
                        // their end throws before sendMessage, and the catch then drops the row.
                        activity.videoPaths[i] = activity.formatDateTime() + "/recordtest/" + activity.memberAuth + "/" + activity.uploadName + "," + activity.uploadPath + "," + activity.uploadUrl + "";
                        activity.videoUrls[i] = video_url;
                        // The message is sent before the streams close, so an exception from close
                        // still leaves the row posted.
                        activity.mHandler.sendMessage(msgAppend);
                        inImg.close();
                        inVideo.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                activity.dismissAsyncDialog();
            }
        } else {
            activity.dismissAsyncDialog();
        }
    }
}
