/*
 * Stores share URLs posted to the QR code share screen, then refreshes its view. Codes 1001 to
 * 1006 each fill one URL field from msg.obj. Codes 1000 and 2022 refresh without storing anything,
 * and any other code returns without a refresh.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

class ShareQrCodeHandler extends Handler {
	

	final ShareQrCodeActivity shareQrCodeActivity;
	ShareQrCodeHandler(ShareQrCodeActivity shareQrCodeActivity){
		this.shareQrCodeActivity = shareQrCodeActivity;
	}
	
	
	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 1000:
			break;
		case 1001:
			// msg.obj must be a String, or the cast throws ClassCastException.
			shareQrCodeActivity.shareUrl = (String) msg.obj;
			break;
		case 1002:
			shareQrCodeActivity.coachVideoUrl = (String) msg.obj;
			break;
		case 1003:
			shareQrCodeActivity.coachDetailUrl = (String) msg.obj;
			break;
		case 1004:
			shareQrCodeActivity.caddyDetailUrl = (String)msg.obj;
			break;
		case 1005:
			shareQrCodeActivity.venueUrl = (String)msg.obj;
			break;
		case 1006:
			shareQrCodeActivity.caddyRecommendUrl = (String)msg.obj;
			System.out.println(shareQrCodeActivity.caddyRecommendUrl);
			break;
		case 2022:
			break;
		default:
			return;
		}
		shareQrCodeActivity.refreshShareView();
	}

}
