/*
 * Handles scoring card messages. Code 10003 closes the waiting dialog and opens a share QR code
 * from the string in obj. Code 10006 toasts a non-blank share message. Any other code closes the
 * dialog and is forwarded to handleMessage2.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.util.StringUtils;

// 记分牌卡handler
class ScoringCardHandler extends Handler {

	final ScoringCardActivity activity;

	ScoringCardHandler(ScoringCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10003:
			String info = (String) msg.obj;
			activity.dismissAsyncDialog();

			activity.openShareQrCode(info);

			break;
		// Unlike the other cases, this one leaves the waiting dialog as it is.
		case 10006:
			
			String shareInfo = (String) msg.obj;

			if (!StringUtils.isBlank(shareInfo)) {
				Toast.makeText(activity.getApplicationContext(), shareInfo, Toast.LENGTH_LONG).show();
			}
			break;
		default:
			activity.dismissAsyncDialog();
			activity.handleMessage2(activity, msg); 
		
		}
	}
}
