package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Runs recorder and camera steps posted as codes. 10001 closes the screen (a failed upload, its
 * message id in arg1, is shown instead), 10002 locks the record button and 10003 stops recording
 * and preview.
 */
class VideoRecHandler extends Handler {
    final CoachMyVideoREC rec;

    VideoRecHandler(CoachMyVideoREC rec) {
        this.rec = rec;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10001:
                rec.dismissAsyncDialog();
                if (msg.arg1 != 0) {
                    Toast.makeText(rec, msg.arg1, Toast.LENGTH_SHORT).show();
                    break;
                }
                rec.finish();
                break;
            case 10002:
                rec.recordButton.setClickable(false);
                break;
            case 10003:
                // The recorder is stopped and reset before the button is enabled again and
                // recordState goes back to 0. A recording cut off when the surface went (recorder
                // released) is lost, and the button is enabled again for a new one.
                if (rec.recorder == null) {
                    rec.recordButton.setClickable(true);
                    rec.recordState = 0;
                    break;
                }
                rec.recorder.stop();
                rec.recorder.reset();
                rec.recordButton.setClickable(true);
                rec.recordState = 0;
                rec.isPreviewing = false;
                rec.camera.stopPreview();
                break;
            default:
                break;
        }
    }
}
