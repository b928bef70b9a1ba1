/*
 * One listener class serves two buttons on the team grouping screen, chosen by the label passed
 * in. The share button sends the grouping link to WeChat as a chat message. The save button tidies
 * the member list and saves it on a background thread. Saving sets positions, shifts empty slots,
 * drops teams with no members and renumbers teams, then starts the save under a waiting dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.TeamMemberInfo;
import com.fenrenix.golf.util.AppUtils;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.ArrayList;
import java.util.List;

class TeamChangeButtonListener implements View.OnClickListener {

    final String action;
    final TeamChangeActivity activity;

    TeamChangeButtonListener(TeamChangeActivity act, String act2) {
        activity = act;
        action = act2;
    }

    @Override
    public void onClick(View arg0) {

        // Any other label makes the tap do nothing.
        if ("分享".equals(action)) {
            // Sharing needs the WeChat app; without it, a toast asks the user to install it.
            if (AppUtils.isAppInstalled(activity, "com.tencent.mm")) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = activity.shareUrl;
                String content = activity.gameName + activity.teamName + "分组表";
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = "赛事分组表";
                msg.description = content;
                com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req req = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
                // The current time in milliseconds serves as the request's transaction id.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // WXSceneSession sends the page to a chat rather than to the timeline.
                req.scene = com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneSession;
                activity.wxApi.sendReq(req);
            } else {
                Toast.makeText(activity, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
            }
        } else if ("保存".equals(action)) {
            activity.setPositions(activity.teamMembers);

            activity.shiftEmptySlots(activity.teamMembers);
            List<TeamMemberInfo> newTeamList = null;

            // Walk the members backwards, team by team, and drop a team whose four slots have no member
            for (int j = activity.teamMembers.size() - 1; j >= 0; j--) {
                // A new bucket starts at the last entry and whenever the team number differs from
                // lastTeamNo. Only entries with a null or empty member id go into a bucket.
                if (newTeamList == null || activity.teamMembers.get(j).getMemberTeamNO() != activity.lastTeamNo) {
                    newTeamList = new ArrayList<TeamMemberInfo>();
                    activity.lastTeamNo = activity.teamMembers.get(j).getMemberTeamNO();
                    if (null != activity.teamMembers.get(j).getMemberId() && !"".equals(activity.teamMembers.get(j).getMemberId())) {
                        // do nothing
                    } else {
                        newTeamList.add(activity.teamMembers.get(j));
                    }
                } else {
                    if (null != activity.teamMembers.get(j).getMemberId() && !"".equals(activity.teamMembers.get(j).getMemberId())) {
                        // do nothing
                    } else {
                        newTeamList.add(activity.teamMembers.get(j));
                    }

                    // Removal fires only at exactly 4 empty entries, so a team holding any member
                    // is kept whole. For example, a team with four id-less entries reaches 4 on
                    // its fourth entry from the end, and all four are removed. Walking from the
                    // end keeps index j valid, since every removed entry sits at j or after it.
                    if(newTeamList.size() == 4){
                        activity.teamMembers.removeAll(newTeamList);
                    }
                }
            }

            ArrayList<TeamMemberInfo> members = activity.teamMembers;
            // Team numbers are reassigned only after the empty teams are gone.
            activity.setTeamNumbers(members);
            activity.teamMembers = members;

            TeamChangeActivity.SaveTeamThread saveThread = activity.new SaveTeamThread();
            activity.startThreadDialog(R.string.common_waiting_please, saveThread);
            saveThread.start();
        }
    }
}
