/*
 * Handler that turns results posted for the team match screen into UI changes, keyed by
 * message.what. Site data (1002) updates the selected course. Creation (10001) and editing (10003)
 * lock the form and show the created-match layout; 10003 also derives a status line from the
 * register and begin timestamps. Sign-up and withdrawal (10002, 10005) flip the button named by
 * arg1 and adjust signUpNum. The remaining codes toast a failure or finish the screen. Each listed
 * code closes the waiting dialog, but 1002 does so only if its update does not throw.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.BundleScoringSite;

import java.util.Calendar;

class TeamMatchInfoHandler extends Handler {

    final TeamMatchInfoActivity activity;

    TeamMatchInfoHandler(TeamMatchInfoActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        Toast toast;
        StringBuilder builder;
        switch (message.what) {
            case 1002:
                // Any exception here, such as a null or wrongly typed payload, is only printed.
                // The waiting dialog then stays open because dismissAsyncDialog is skipped.
                try {
                    BundleScoringSite bundle = (BundleScoringSite) message.obj;
                    activity.pendingSite = bundle.getScoringSite();
                    activity.sites = bundle.getScoringSites();
                    // A null site in the bundle keeps the previously selected site, which is still
                    // redrawn below.
                    if (activity.pendingSite != null) {
                        activity.selectedSite = activity.pendingSite;
                    }

                    TeamMatchInfoActivity.updateSiteView(activity, activity.selectedSite);
                    activity.dismissAsyncDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10001:
                activity.dismissAsyncDialog();
                // A null payload leaves the form as it was; a non-null one must be the new game id
                // as a String.
                if (message.obj != null) {
                    activity.gameId = (String) message.obj;
                    activity.createLinear.setVisibility(View.GONE);
                    activity.createMatchLayout.setVisibility(View.VISIBLE);
                    activity.setArrowsVisible(View.INVISIBLE);
                    activity.setFieldsEditable(false);
                }
                break;
            // Unknown codes do nothing, not even close the dialog. The default sits mid-switch but
            // only catches codes no case matches.
            default:
                break;
            case 10003:
                activity.dismissAsyncDialog();
                Toast.makeText(activity.getApplicationContext(), "修改赛事成功", Toast.LENGTH_SHORT).show();
                // editMode goes false once the edit has succeeded.
                activity.editMode = false;
                activity.createLinear.setVisibility(View.GONE);
                activity.createMatchLayout.setVisibility(View.VISIBLE);
                // Times are compared in whole seconds (millis / 1000). Example with register 1000
                // and begin 2000: now 1500 gives sign-up closed, now 2000 gives ended, and now 900
                // falls through to the status check.
                activity.setArrowsVisible(View.INVISIBLE);
                //当前时间大于等于报名时间并且小于赛事开始时间(报名已截止)
                if (Calendar.getInstance().getTimeInMillis() / 1000L >= activity.teamMatchInfo.getTeamMatchRegister()
                        && Calendar.getInstance().getTimeInMillis() / 1000L < activity.teamMatchInfo.getTeamMatchBegin()) {
                    //隐藏参赛Linear，显示分组信息和报名按钮
                    activity.participateLinear.setVisibility(View.GONE);
                    activity.releaseGroupingLinear.setVisibility(View.VISIBLE);
                    activity.createMatchText.setText("状态：报名已截止");
                    activity.bottomLinear.setVisibility(View.VISIBLE);
                    //当前时间大于等于赛事开始时间(赛事已结束)
                } else if (Calendar.getInstance().getTimeInMillis() / 1000L >= activity.teamMatchInfo.getTeamMatchBegin()) {
                    activity.createMatchText.setText("状态：赛事已结束");
                    activity.bottomLinear.setVisibility(View.GONE);
                    //赛事状态为1时开放报名
                } else if (activity.teamMatchInfo.getTeamMatchStatus() == 1) {
                    activity.createMatchText.setText("状态：开放报名中");
                    activity.bottomLinear.setVisibility(View.VISIBLE);
                    activity.releaseGroupingLinear.setVisibility(View.GONE);
                    activity.participateLinear.setVisibility(View.VISIBLE);
                } else {
                    activity.createMatchText.setText("状态：赛事已取消");
                    activity.bottomLinear.setVisibility(View.GONE);
                }

                // Every status branch leaves the fields read-only, the same as after creation.
                activity.setFieldsEditable(false);
                break;
            // These failure codes dismiss the waiting dialog and show a toast.
            case 10006:
                activity.dismissAsyncDialog();
                Toast.makeText(activity.getApplicationContext(), "发起赛事失败", Toast.LENGTH_SHORT).show();
                break;
            case 10008:
                activity.dismissAsyncDialog();
                toast = Toast.makeText(activity.getApplicationContext(), "修改赛事失败", Toast.LENGTH_SHORT);
                toast.show();
                break;
            case 10009:
                activity.dismissAsyncDialog();
                toast = Toast.makeText(activity.getApplicationContext(), "取消赛事失败", Toast.LENGTH_SHORT);
                toast.show();
                break;
            // 10004 closes the screen without a toast.
            case 10004:
                activity.dismissAsyncDialog();
                activity.finish();
                break;
            // 100010 shows the same cancel-failure text as 10009.
            case 100010:
                activity.dismissAsyncDialog();
                toast = Toast.makeText(activity.getApplicationContext(), "取消赛事失败", Toast.LENGTH_SHORT);
                toast.show();
                break;
            case 100020:
                activity.dismissAsyncDialog();
                // A non-null payload must be a String and replaces the default failure text. This
                // case and 100030 return instead of breaking, which ends the method in the same
                // way.
                if (message.obj == null) {
                    toast = Toast.makeText(activity.getApplicationContext(), "报名参赛失败", Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(activity.getApplicationContext(), (String) message.obj, Toast.LENGTH_SHORT);
                }

                toast.show();
                return;
            case 100030:
                activity.dismissAsyncDialog();
                if (message.obj == null) {
                    toast = Toast.makeText(activity.getApplicationContext(), "参赛名额已满", Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(activity.getApplicationContext(), (String) message.obj, Toast.LENGTH_SHORT);
                }

                toast.show();
                return;
            case 10002:
                activity.dismissAsyncDialog();
                // arg1 carries the id of the button that triggered the request. Any other id
                // closes the dialog and changes nothing else.
                switch (message.arg1) {
                    case R.id.team_participat:
                        activity.participateText.setBackgroundResource(R.drawable.button_withdrawals_bg);
                        activity.participateText.setText("取消参赛");
                        TeamMatchInfoActivity participateActivity = activity;
                        // signUpNum is kept locally: one registration adds 1, so a count of 12
                        // becomes "13人".
                        participateActivity.signUpNum = participateActivity.signUpNum + 1;
                        activity.registeredNumText.setText(activity.signUpNum + "人");
                        return;
                    case R.id.team_signup_event:
                        // Both buttons share the one signUpNum counter but write it to different
                        // count views.
                        activity.signupEventText.setBackgroundResource(R.drawable.button_withdrawals_bg);
                        activity.signupEventText.setText("取消参赛");
                        TeamMatchInfoActivity signupActivity = activity;
                        signupActivity.signUpNum = signupActivity.signUpNum + 1;
                        activity.registeredNumPlayText.setText(activity.signUpNum + "人");
                        return;
                }
                break;
            case 10005:
                activity.dismissAsyncDialog();
                // Mirror of 10002: the pressed button reverts to the sign-up style and signUpNum
                // drops by 1, so 13 becomes "12人".
                switch (message.arg1) {
                    case R.id.team_participat:
                        activity.participateText.setBackgroundResource(R.drawable.button_recharge_bg);
                        activity.participateText.setText("报名参赛");
                        TeamMatchInfoActivity participateActivity = activity;
                        participateActivity.signUpNum = participateActivity.signUpNum - 1;
                        builder = new StringBuilder();
                        activity.registeredNumText.setText(builder.append(activity.signUpNum).append("人").toString());
                        return;
                    case R.id.team_signup_event:
                        activity.signupEventText.setBackgroundResource(R.drawable.button_recharge_bg);
                        activity.signupEventText.setText("报名参赛");
                        TeamMatchInfoActivity signupActivity = activity;
                        signupActivity.signUpNum = signupActivity.signUpNum - 1;
                        builder = new StringBuilder();
                        activity.registeredNumPlayText.setText(builder.append(activity.signUpNum).append("人").toString());
                        return;
                }
                break;
        }
    }
}
