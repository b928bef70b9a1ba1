/*
 * Handles messages that background work sends back to the scoring screen, chosen by what. Most
 * cases close the wait dialog first and then act on the value in obj or arg1. Depending on the
 * code, the handler shows the popup, finishes scoring, records a save result, joins the score room
 * and goes home, shows a toast, stores an uploaded photo's address, or opens a share code.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.util.FileHelper;
import com.fenrenix.golf.util.StringUtils;

import java.io.File;

class ScoringSimpleHandler extends Handler {
	final ScoringSimpleActivity activity;
	
	ScoringSimpleHandler(ScoringSimpleActivity activity) {
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// Case 1 shows the popup below its anchor at the stored y offset and clears
			// popupWasShowing.
			activity.popupWindow.showAsDropDown(activity.popupAnchorView, 0, activity.popupYOffset);
			activity.popupWasShowing = false;
			break;
		case 1011:
			activity.finishScoring();
			break;
		case 1005:
			activity.dismissAsyncDialog();
			activity.saveResult = (Boolean) msg.obj;
			// A blank scoring match id together with match status 0 deletes only the local
			// records. Otherwise the saved group file is removed by room id, and the room is
			// joined if sockets are enabled.
			if (StringUtils.isBlank(activity.playerGroup.getScoringMatchId())
					&& activity.playerGroup.getMatchStatus() == 0) {
				activity.deleteLocalRecords();
			} else {
				FileHelper.deleteGroup(activity.playerGroup.getRoomId(), activity);
				if (activity.socketEnabled) {
					activity.socketService.joinScoreRoom(activity.playerGroup.getRoomId());
				}
			}
			activity.openResultRecord(activity.saveResult);
			break;
		case 1002:
			activity.dismissAsyncDialog();
			activity.saveResult = (Boolean) msg.obj;
			activity.openResultRecord(activity.saveResult);
			break;
		case 1007:
			activity.dismissAsyncDialog();
			activity.socketService.joinScoreRoom(activity.playerGroup.getRoomId());
			// MainActivity is started and this screen finishes, so going back does not return
			// here.
			Intent mainIntent = new Intent(activity, MainActivity.class);
			activity.startActivity(mainIntent);
			activity.finish();
			break;
		case 1009:
			// Case 1009 shows obj as a long toast only when it is not blank.
			if (!StringUtils.isBlank((String) msg.obj)) {
				Toast.makeText(activity.getApplicationContext(),
						(String) msg.obj, Toast.LENGTH_LONG).show();
			}
			break;
		case 10020:
			activity.dismissAsyncDialog();
			// 删除temp文件
			File tempFile = new File(Environment.getExternalStorageDirectory(),
					"temp.jpg");
			if (tempFile.exists()) {
				tempFile.delete();
				// 告知系统刷新图片库
				activity.sendBroadcast(new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
								.fromFile(tempFile)));
			}

			// The uploaded photo's address is added after a comma to the group's picture names, so
			// "a" plus "b" gives "a,b".
			activity.photoUrl = (String) msg.obj;
			// 保存地址
			activity.playerGroup.setPicName(activity.playerGroup.getPicName()
					+ "," + activity.photoUrl);
			break;
		// 1010: a failed share or photo upload; the wait closes and the error is shown.
		case 1010:
			activity.dismissAsyncDialog();
			// arg1 is passed as a string resource id through Toast's int overload.
			Toast.makeText(activity, msg.arg1, Toast.LENGTH_SHORT).show();
			break;
		case 10003:
			// Case 10003 carries a uuid string that is handed to openShareQrCode.
			String uuid = (String) msg.obj;
			activity.dismissAsyncDialog();
			activity.openShareQrCode(uuid);
			break;
		}
	}
}
