/*
 * Single button that toggles video recording. While previewing, a tap configures a MediaRecorder
 * on the unlocked camera, records to a file and launches a countdown thread. Otherwise it makes a
 * JPEG thumbnail of the recorded file, Base64-encodes it and uploads the file and thumbnail on a
 * background thread behind the waiting dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.media.ThumbnailUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;

import java.io.ByteArrayOutputStream;
import java.io.File;

class RecordToggleClickListener implements View.OnClickListener {

    final CoachMyVideoREC rec;

    RecordToggleClickListener(CoachMyVideoREC rec) {
        this.rec = rec;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(View v) {

        if (rec.isPreviewing) {
            // The recorder is created once and reused on later taps.
            if (rec.recorder == null) {
                rec.recorder = new MediaRecorder();
            }

            try {
                // The camera must be unlocked before setCamera so the recorder can take it over.
                rec.camera.unlock();
                rec.recorder.setCamera(rec.camera);

                // MediaRecorder requires this order: sources, then output format, then encoders
                // and size, then output file, prepare and start; any other order throws
                // IllegalStateException.
                rec.recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
                rec.recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

                rec.recorder.setOrientationHint(90); // 处理录制视频的时候倒置的问题

                rec.recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                rec.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                rec.recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                rec.recorder.setVideoSize(rec.previewWidth, rec.previewHeight);
                rec.recorder.setVideoFrameRate(30);
                // Recording stops on its own after 8000 ms.
                rec.recorder.setMaxDuration(8000);
                rec.recorder.setPreviewDisplay(rec.surfaceHolder.getSurface());
                // The path is the date text, then /recordtest/, then the login auth value from
                // preferences, then 1.mp4; a missing preference puts the text null in the path.
                rec.orderFolder = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);

                rec.videoName = rec.formatDateTime() + "/recordtest/" + rec.orderFolder + "/1.mp4";
                if (rec.videoName != null) {
                    File videoFile = new File(rec.videoName);
                    rec.recorder.setOutputFile(rec.videoName);
                    rec.recorder.prepare();
                    rec.recorder.start();

                    // 开始录制倒计时
                    rec.recordButton.startCountdown();

                    // CountdownRunnable receives this listener and runs on its own thread.
                    new Thread(new CountdownRunnable(this)).start();
                }
            } catch (Exception e) {
                // A setup failure is only printed; no recording starts and the countdown thread is
                // not launched.
                e.printStackTrace();
            }

        } else { // 录制完成，生成缩略图并上传
            // Cuts a 100 dp square from the frame read out of videoName, so this branch relies on
            // the file written by the recording branch.
            Bitmap vb = ThumbnailUtils.extractThumbnail(ThumbnailUtils.createVideoThumbnail(rec.videoName, 1), CoachMyVideoREC.dpToPx(rec, 100.0F), CoachMyVideoREC.dpToPx(rec, 100.0F), 2);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            vb.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] byte_of_image_min = baos.toByteArray();

            // videoPath holds the Base64 JPEG text rather than a file path; UploadVideoTask
            // receives it together with the video file path.
            rec.videoPath = Base64.encodeToString(byte_of_image_min, Base64.DEFAULT);

            Thread uploadThread = new Thread(rec.new UploadVideoTask(rec.videoName, rec.videoPath));

            rec.startThreadDialog(R.string.common_waiting_please, uploadThread);
            Log.i("tag", "THREAD START:=====" + uploadThread.getName());

            uploadThread.start();
        }
    }
}
