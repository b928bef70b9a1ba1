/*
 * Runs on the thread of its Looper and applies results sent by ScoringCustomActivity's work to
 * that activity's fields and views. Most cases close the async dialog first. 1002 and 1005 open
 * the result record, and 1005 first deletes saved files. 1007 and 1 show the score popups. 10020
 * appends an uploaded photo name. 1010, 1009 and 10003 report errors and share links.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.util.StringUtils;

import java.io.File;

class ScoringCustomHandler extends Handler {
    final ScoringCustomActivity activity;

    ScoringCustomHandler(ScoringCustomActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1002:
                activity.dismissAsyncDialog();
                // obj must be a Boolean here; it is stored on the activity and passed to
                // goToResultRecord.
                activity.isBackPressed = (Boolean) msg.obj;
                activity.goToResultRecord(activity.isBackPressed);
                break;
            case 1005:
                activity.dismissAsyncDialog();
                activity.isBackPressed = (Boolean) msg.obj;
                activity.deleteSavedFiles();
                activity.goToResultRecord(activity.isBackPressed);
                break;

            case 1007:
                activity.showScoreSelectPopup();
                activity.showScoringPopup();
                View anchorView = (View) msg.obj;
                int par = msg.arg1;
                // Example: par 4 gives (4 - 1) * 70 + 140 = 350 dp, turned to pixels and used
                // upward as offsetY.
                if (!activity.scoreSelectPopup.isShowing()) {
                    activity.anchorView = anchorView;
                    // 需要在reduction的值基础上加到偏移量上面
                    float reduction = (par - 1) * 70 + 140;
                    activity.offsetY = -activity.dpToPx(activity, reduction);
                    activity.scoringPopup.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
                    activity.scoreSelectPopup.showAsDropDown(anchorView, 0, -activity.dpToPx(activity, reduction));
                }
                // 继续执行下面的弹窗显示
            case 1:
                activity.scoreSelectPopup.showAsDropDown(activity.anchorView, 0, activity.offsetY);
                activity.resumeShowPopup = false;
                break;
            case 10020:
                activity.dismissAsyncDialog();
                // 追加photourl，中间以逗号分隔
                File file = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
                if (file.exists()) {
                    file.delete();
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                    activity.sendBroadcast(intent);
                }
                activity.lastUrl = (String) msg.obj;
                // Example: picName "a" and a new url "b" become "a,b".
                activity.scoringGroup.setPicName(activity.scoringGroup.getPicName() + "," + activity.lastUrl);
                break;
            case 1010:
                // A failed save, share or photo upload: the wait closes and the error is shown.
                activity.dismissAsyncDialog();
                // arg1 is passed as a string resource id, the int form of Toast.makeText.
                Toast.makeText(activity, msg.arg1, Toast.LENGTH_SHORT).show();
                break;
            case 1009:
                // Blank or null text is skipped, so no empty toast appears.
                if (!(StringUtils.isBlank((String) msg.obj))) {
                    Toast.makeText(activity.getApplicationContext(), (String) msg.obj, Toast.LENGTH_LONG).show();
                }
                break;
            case 10003:
                String error1 = (String) msg.obj;
                activity.dismissAsyncDialog();
                activity.shareScoringUrl(error1);
                break;
        }
    }
}
