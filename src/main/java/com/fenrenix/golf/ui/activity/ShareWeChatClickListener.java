package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.util.AppUtils;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

class ShareWeChatClickListener implements View.OnClickListener {
	final TeamCreateHandler handler;
	
	ShareWeChatClickListener(TeamCreateHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(View view) {
		// Sharing needs the WeChat package; without it only a toast appears and the screen stays
		// open.
		if (AppUtils.isAppInstalled(this.handler.activity, "com.tencent.mm")) {
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = this.handler.activity.shareUrl;
			String description = this.handler.activity.member.memberNickName + "向您发出邀请，快来加入" + this.handler.activity.team.getTeamName() + "吧！";
			WXMediaMessage message = new WXMediaMessage(webpage);
			message.title = this.handler.activity.team.getTeamName();
			message.description = description;
			com.tencent.mm.sdk.modelmsg.e request = new com.tencent.mm.sdk.modelmsg.e();
			request.a = String.valueOf(System.currentTimeMillis());
			request.c_4 = message;
			request.d = 0;
			this.handler.activity.wxApi.a(request);
			// The screen closes right after the request is handed to wxApi, without waiting for a
			// reply.
			this.handler.activity.finish();
		} else {
			Toast.makeText(this.handler.activity, "请先安装微信客户端", 0).show();
		}
 	}
}
