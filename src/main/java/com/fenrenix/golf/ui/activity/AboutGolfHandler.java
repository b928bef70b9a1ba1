/*
 * Updates the about screen from messages on its looper. One code shows the progress bar and sets
 * it from arg1. Another stores the received update info and compares versions.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.entity.UpdateInfo;

class AboutGolfHandler extends Handler {
     final AboutGolfActivity activity;

     AboutGolfHandler(AboutGolfActivity aboutgolfactivity) {
      activity = aboutgolfactivity;
     }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 10006:
            activity.updateProgressBar.setVisibility(View.VISIBLE);
            activity.updateProgressBar.setProgress(msg.arg1);
            break;
            
        case 2209:
			activity.dismissAsyncDialog();
			activity.updateInfo = (UpdateInfo) msg.obj;
			if (activity.updateInfo != null) {
				// Equal version codes, compared as strings, or an installed code of 0 give a
				// toast. Any other version opens the update dialog. Null info only closes the wait
				// dialog.
				if (activity.updateInfo.getVersionCode().equals(
						String.valueOf(activity.getVersionCode(activity
								.getApplicationContext())))
						|| activity.getVersionCode(activity
								.getApplicationContext()) == 0) {
                    Toast.makeText(activity.getApplicationContext(), "\u5f53\u524d\u5df2\u7ecf\u662f\u6700\u65b0\u7248\u672c", Toast.LENGTH_SHORT).show();
				} else {
					activity.showUpdateDialog(activity.updateInfo);
				}
			}
            break;
        }
    }
}
