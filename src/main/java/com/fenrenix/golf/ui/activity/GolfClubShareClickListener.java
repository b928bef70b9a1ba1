/*
 * Each button builds its request from activity.shareText at click time: the WeChat buttons go
 * through the activity's wxApi, the rest through intents started from the activity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.util.AppUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;

/**
 * The booking confirmation's share buttons: WeChat chat (1), WeChat Moments (2), SMS (3) and
 * other apps (4), each with the share text. Without WeChat the first two say so.
 */
class GolfClubShareClickListener implements View.OnClickListener {
	final GolfClubListOrderActivity activity;

	GolfClubShareClickListener(GolfClubListOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_order_share1:
		case R.id.iv_order_share2:
			// The package check comes first, so the toast shows before any request is built.
			if (!AppUtils.isAppInstalled(activity, "com.tencent.mm")) {
				Toast.makeText(activity, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
				return;
			}
			WXTextObject textObject = new WXTextObject();
			textObject.text = activity.shareText;
			WXMediaMessage message = new WXMediaMessage();
			message.mediaObject = textObject;
			message.description = activity.shareText;
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// nanoTime gives each request its own transaction tag to tell replies apart.
			req.transaction = String.valueOf(System.nanoTime());
			req.message = message;
			// The chosen scene is the only difference between the two WeChat buttons.
			req.scene = v.getId() == R.id.iv_order_share1 ? SendMessageToWX.Req.WXSceneSession
					: SendMessageToWX.Req.WXSceneTimeline;
			activity.wxApi.sendReq(req);
			break;
		case R.id.iv_order_share3:
			// smsto: with no number opens the SMS app with the body filled and the recipient left
			// empty.
			Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
			sms.putExtra("sms_body", activity.shareText);
			activity.startActivity(sms);
			break;
		// Any other view id, not only the fourth share button, ends here and gets the system
		// chooser.
		default:
			Intent send = new Intent(Intent.ACTION_SEND);
			send.setType("text/plain");
			send.putExtra(Intent.EXTRA_TEXT, activity.shareText);
			activity.startActivity(Intent.createChooser(send, "分享"));
			break;
		}
	}
}
