/*
 * Shares a team invitation to a WeChat chat. If the WeChat package is installed, it sends a
 * webpage message whose link is the activity's extraInfo, with the team name as title and a
 * description built from the member's nickname and the team name, then closes the activity.
 * Otherwise it shows a short toast and the screen stays open.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.util.AppUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

class ShareWeChatClickListener implements View.OnClickListener {
	final TeamCreateHandler handler;
	
	ShareWeChatClickListener(TeamCreateHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(View view) {
		if (AppUtils.isAppInstalled(this.handler.activity, "com.tencent.mm")) {
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = this.handler.activity.extraInfo;
			String description = this.handler.activity.member.memberNickName + "向您发出邀请，快来加入" + this.handler.activity.teamInfo.getTeamName() + "吧！";
			WXMediaMessage message = new WXMediaMessage(webpage);
			message.title = this.handler.activity.teamInfo.getTeamName();
			message.description = description;
			SendMessageToWX.Req request = new SendMessageToWX.Req();
			// The current time in milliseconds is the transaction tag, so requests sent at
			// different moments get different tags.
			request.transaction = String.valueOf(System.currentTimeMillis());
			request.message = message;
			// WXSceneSession sends the message to a chat session rather than the Moments timeline.
			request.scene = SendMessageToWX.Req.WXSceneSession;
			this.handler.activity.wxApi.sendReq(request);
			this.handler.activity.finish();
		} else {
			Toast.makeText(this.handler.activity, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
		}
 	}
}
