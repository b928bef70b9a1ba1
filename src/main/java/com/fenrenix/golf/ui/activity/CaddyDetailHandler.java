/*
 * Receives the caddy looked up by CaptureActivity's background query on the main thread, closes
 * the wait dialog, and replaces the scanner screen with CaddyDetailActivity showing that caddy.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.entity.Caddy;

class CaddyDetailHandler extends Handler {
    final CaptureActivity activity;

    CaddyDetailHandler(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1001:
                activity.dismissAsyncDialog();
                // Stored on the activity and then passed on as the "Caddy" extra; the cast expects
                // the sender to have put a Caddy in obj.
                activity.caddy = (Caddy) msg.obj;

                Intent intent = new Intent(activity, CaddyDetailActivity.class);
                intent.putExtra("Caddy", activity.caddy);
                activity.startActivity(intent);
                activity.finish();
                break;

            default:
                break;
        }
    }
}
