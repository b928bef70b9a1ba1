/*
 * Main-thread handler that applies background results to ScoringSummaryActivity, choosing the step
 * by message code. The codes cover showing a loaded score card, adding a new photo, sharing a QR
 * code or the score card, reporting errors, marking a receiver active, dropping the last picture
 * name and opening the score card. Codes 10006, 1 and 16 leave the async dialog open; the other
 * handled codes close it first. Unknown codes are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.adapter.ScoringPhotoAdapter;
import com.fenrenix.golf.entity.ScoringCardObject;
import com.fenrenix.golf.util.StringUtils;

import java.io.File;

class ScoringSummaryHandler extends Handler {
    final ScoringSummaryActivity activity;

    ScoringSummaryHandler(final ScoringSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {

            case 10001://成绩查询
                activity.dismissAsyncDialog();
                activity.scoringCard = (ScoringCardObject) msg.obj;
                // A null card keeps the old adapter, but the putt label and the line layout are
                // still updated.
                if (activity.scoringCard != null) {
                    activity.scoreAdapter = activity.new ScoreListAdapter(activity); //刷新界面
                    activity.scoreListView.setAdapter(activity.scoreAdapter);
                }

                if (activity.isPutStatEnabled()) {
                    activity.putTextView.setVisibility(View.VISIBLE);
                } else {
                    activity.putTextView.setVisibility(View.GONE);
                }

                activity.lineLayout.setVisibility(View.VISIBLE);

                break;
            case 10020://拍摄照片
                activity.dismissAsyncDialog();

                // A leftover temp.jpg in external storage is deleted, and a media scan is
                // requested for its path.
                File f1 = new File(Environment.getExternalStorageDirectory(), "temp.jpg");

                if (f1.exists()) {
                    f1.delete();
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(f1)));
                }

                activity.pendingPic = (String) msg.obj;

                // The new photo name goes into both lastPhotos and allPhotos; only lastPhotos
                // backs the rebuilt grid adapter.
                activity.lastPhotos.add(activity.pendingPic);
                activity.allPhotos.add(activity.pendingPic);

                activity.takePicLayout.setVisibility(View.GONE);
                activity.photoGrid.setVisibility(View.VISIBLE);

                activity.photoAdapter = new ScoringPhotoAdapter(activity, activity.lastPhotos);

                activity.photoGrid.setAdapter(activity.photoAdapter);

                // Names are appended after a comma; a picName of "a" with a new photo "b" becomes
                // "a,b", and the last picture URL grows the same way.
                activity.playerGroup.setPicName(activity.playerGroup.getPicName() + "," + activity.pendingPic);
                activity.playerGroup.setLastPicUrl(activity.playerGroup.getLastPicUrl() + "," + activity.pendingPic);

                break;
            case 10003://生成小分二维码
                String qrCodeUrl = (String) msg.obj;
                activity.dismissAsyncDialog();
                activity.shareHalfScoreQr(qrCodeUrl);

                break;
            case 10004:
                String rankDes = "";
                if (msg != null) {
                    rankDes = (String) msg.obj;
                }

                activity.dismissAsyncDialog();
                activity.shareScoringCard(rankDes);
                break;


            case 1010:
                // A failed photo upload: the wait closes and the error is shown.
                activity.dismissAsyncDialog();
                // arg1 is passed to the Toast overload that takes a string resource id.
                Toast.makeText(activity, msg.arg1, Toast.LENGTH_SHORT).show();
                break;

            case 10006://拍摄照片出错.
                // Blank error text shows nothing.
                if (!StringUtils.isBlank((String) msg.obj)) {
                    Toast.makeText(activity.getApplicationContext(), (String) msg.obj, Toast.LENGTH_LONG).show();
                }

                break;
            case 1: {
                activity.receiverActive = true;
                break;
            }

            case 16:
                activity.photoBase64 = null;
                String picName = activity.playerGroup.picName;
                // The last URL is read from the "lastUrl" preferences under the room id, with a
                // fixed fallback text when nothing is stored.
                String lastUrl = activity.getSharedPreferences("lastUrl", Context.MODE_PRIVATE).getString(activity.roomId, "没有");

                // The saved URL is removed along with its leading comma; "a,b" with a last URL of
                // "b" becomes "a".
                if (picName.contains(lastUrl)) {
                    activity.playerGroup.setPicName(picName.replaceAll("," + lastUrl, ""));
                }
                break;
            case 1002:
                activity.dismissAsyncDialog();
                // obj is unboxed to boolean, so it must be a non-null Boolean.
                boolean isClap = (boolean) msg.obj;
                activity.openScoringCard(isClap);

                break;
            default:
                break;
        }
    }
}
