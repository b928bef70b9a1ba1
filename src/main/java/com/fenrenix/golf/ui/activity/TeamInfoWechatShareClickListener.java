/*
 * Shares the team's invite link to a WeChat chat when clicked. It builds a web page message,
 * titled with the team name and described with the member's nickname, then sends it through the
 * activity's wxApi. Without the WeChat app, a toast asks the user to install it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.util.AppUtils;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

class TeamInfoWechatShareClickListener implements View.OnClickListener {

    final TeamInfoActivity activity;

    TeamInfoWechatShareClickListener(TeamInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The package check runs first, so no request is built when the app is missing.
        if (AppUtils.isPackageInstalled(activity, "com.tencent.mm")) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = activity.teamInfo.getTeam_share_url();
            String message = activity.member.memberNickName + "向您发出邀请，快来加入" + activity.teamInfo.getTeamName() + "吧！";
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = activity.teamInfo.getTeamName();
            msg.description = message;

            com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req req = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
            // The current time in milliseconds serves as the transaction id that tags this
            // request.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // WXSceneSession sends the message to a single chat rather than to the timeline or
            // favorites.
            req.scene = com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneSession;
            activity.wxApi.sendReq(req);
        } else {
            Toast.makeText(activity, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }
}
