/*
 * Routes messages for the old score card screen. 10003 closes the dialog and shares the QR code in
 * msg.obj, and 10004 stores a bitmap. 10006 shows msg.obj as a toast, and any other code closes
 * the dialog and goes to handleMessage2.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.util.StringUtils;

class ScoringCardOldHandler extends Handler {
    final ScoringCardOldActivity activity;

    ScoringCardOldHandler(ScoringCardOldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10003:
                String qrCode = (String) msg.obj;
                this.activity.dismissAsyncDialog();
                this.activity.shareQrCode(qrCode);
                // These cases return rather than break, so only 10006 reaches the toast below.
                return;
            case 10004:
                // 10004 only stores the bitmap and leaves the async dialog open.
                this.activity.bitmap = (Bitmap) msg.obj;
                return;
            case 10006:
                break;
            default:
                this.activity.dismissAsyncDialog();
                this.activity.handleMessage2(this.activity, msg);
                return;
        }
        // msg.obj must be a String here, and the toast appears only when it is not blank.
        if (!StringUtils.isBlank((String) msg.obj)) {
            Toast.makeText(this.activity.getApplicationContext(), (String) msg.obj, Toast.LENGTH_LONG).show();
        }
    }
}
