/*
 * Dispatches results from background work to the main screen on the handler's thread, keyed by
 * msg.what. Depending on the code it fills the member, order and message views, or opens the caddy
 * or coach registration screens. Other codes refresh the user icon and the RongIM user cache, set
 * the JPush alias, offer an update, show download progress or reset the stored Member-Coach-Auth
 * preference. Codes 13, 10001, 10006, 88888, 1111, 2206, 2209 and 10005 leave the waiting dialog
 * open; every other code, including unknown ones, dismisses it.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CaddyInfo;
import com.fenrenix.golf.entity.CoachInfo;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.UpdateInfo;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;

class MainActivityHandler extends Handler {

    final MainActivity activity;

    MainActivityHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1004:
                activity.memberInfo = (MemberInfo) msg.obj;
                // Code 2206 sets initialized once a new icon arrives. After that, the member's
                // stored icon no longer overwrites the newer one.
                if (!activity.initialized) {
                    activity.imageLoader.display(activity.userIconView, activity.memberInfo.icon, false);
                }
                activity.userNameText.setText(activity.memberInfo.name);
                // Values get fixed suffixes and prefixes: collect_num 5, reward 20 and hplv 98 are
                // shown as 5次, ¥20 and 98%.
                activity.caddyCollectText.setText(activity.memberInfo.collect_num + "次");
                activity.caddyRewardText.setText("¥" + activity.memberInfo.reward);
                activity.caddyEvaluateText.setText(activity.memberInfo.hplv + "%");
                activity.dismissAsyncDialog();
                break;

            case 2208:
                activity.dismissAsyncDialog();
                activity.caddyInfo = (CaddyInfo) msg.obj;
                // A null CaddyInfo opens the registration screen with no extras. Otherwise the
                // existing record is passed as a Serializable extra under "caddyInfo".
                if (activity.caddyInfo == null) {
                    Intent caddyIntent = new Intent(activity,
                            CaddyNewRegisterActivity.class);
                    activity.startActivity(caddyIntent);
                } else {
                    Intent caddyIntent = new Intent(activity,
                            CaddyNewRegisterActivity.class);
                    Bundle b = new Bundle();
                    b.putSerializable("caddyInfo", activity.caddyInfo);
                    caddyIntent.putExtras(b);
                    activity.startActivity(caddyIntent);
                }
                break;
            case 11005:
                activity.dismissAsyncDialog();
                CoachInfo coachInfo = (CoachInfo) msg.obj;
                Intent coachIntent = new Intent(activity, CoachRegistActivity.class);
                Bundle b = new Bundle();
                // The reg=1 extra is added only when memberCoachAuth is "1". coachInfo is put in
                // the bundle whatever its value.
                if("1".equals(activity.memberCoachAuth)){
                    coachIntent.putExtra("reg", 1);
                }
                b.putParcelable("coachInfo", coachInfo);
                coachIntent.putExtras(b);
                activity.startActivity(coachIntent);
                break;

            case 2207:
                activity.dismissAsyncDialog();
                Intent registIntent = new Intent(activity, CoachRegistActivity.class);
                activity.startActivity(registIntent);
                break;

            case 2206:
                activity.initialized = true;
                String pic = (String) msg.obj;
                activity.imageLoader.display(activity.userIconView, pic, false);
                //更新融云缓存中的用户信息
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(activity.memberInfo.mId, activity.memberInfo.memberNickName, Uri.parse((String) msg.obj)));
                break;
            case 10001:
                List activities = (List) msg.obj;
                // A null or empty list returns early, so the activities already on screen stay as
                // they are.
                if (activities == null || activities.size() == 0) {
                    return;
                }
                activity.showActivities(activities);
                break;
            case 88888:
                // The alias is the activity's md5Hash. The outcome comes back through a
                // JPushTagAliasCallback that holds this handler.
                JPushInterface.setAlias(activity.getApplicationContext(), activity.md5Hash, new JPushTagAliasCallback(this));
                break;
            case 2209:
                activity.updateInfo = (UpdateInfo) msg.obj;
                if (activity.updateInfo != null) {
                    // The server version string must parse as an int, or parseInt throws. The
                    // dialog appears only when the local version is non-zero and lower: local 12
                    // with server 13 shows it, and local 0 never does.
                    int versionCode = Integer.parseInt(activity.updateInfo.getVersionCode());
                    if (MainActivity.getVersionCode(activity.getApplicationContext()) != 0 && versionCode > MainActivity.getVersionCode(activity.getApplicationContext())) {
                        activity.showUpdateDialog(activity.updateInfo);
                    }
                }
                break;
            case 10005:
                activity.orderInfo = (HashMap<String, String>) msg.obj;
                int messageCount = msg.arg1;
                // When arg1 equals 2, the menu button and message icon switch to their unread
                // images; any other value restores the plain ones.
                if (messageCount == 2) {
                    activity.findViewById(R.id.left_button).setBackgroundResource(R.drawable.main_wode_message);
                    activity.myMessageIcon.setImageResource(R.drawable.my_no_read_news);
                } else {
                    activity.findViewById(R.id.left_button).setBackgroundResource(R.drawable.main_wode);
                    activity.myMessageIcon.setImageResource(R.drawable.my_news);
                }
                activity.showOrderInfo(activity.orderInfo);
                break;
            case 10006:
                // arg1 is the progress value, and the bar is made visible again on every update.
                activity.downloadProgress.setVisibility(View.VISIBLE);
                activity.downloadProgress.setProgress(msg.arg1);
                break;
            case 13:
                // leaves the waiting dialog as it is
                break;
            case 1111:
                // The drawer is closed before it is locked, so the locked state matches what is on
                // screen.
                activity.drawerLayout.closeDrawer(Gravity.START);
                // locked closed
                activity.drawerLayout.setDrawerLockMode(1);
                break;
            case 10009:
                activity.dismissAsyncDialog();
                // Clears coach authorization. The preference is written with commit, which writes
                // synchronously, and the field, label, layouts and icon return to the state that
                // offers coach registration.
                SharedPreferences.Editor editor = GolfHousekeeper.defaultPrefs
                        .edit();
                editor.putString("Member-Coach-Auth", "0");
                editor.commit();
                activity.memberCoachAuth = "0";
                activity.coachNameText.setText("注册教练");
                activity.myClassLayout.setVisibility(View.VISIBLE);
                activity.coachPersonLayout.setVisibility(View.GONE);
                activity.coachIconView.setImageResource(R.drawable.my_coach_unselected);
                break;
            case 2002:
                activity.dismissAsyncDialog();
                // Writes the same Member-Coach-Auth key and field as code 10009, but resets the
                // caddy label, layout and icon instead of the coach ones.
                SharedPreferences.Editor editor1 = GolfHousekeeper.defaultPrefs
                        .edit();
                editor1.putString("Member-Coach-Auth", "0");
                editor1.commit();
                activity.memberCoachAuth = "0";
                activity.caddyNameText.setText("注册球童");
                activity.myClassLayout.setVisibility(View.VISIBLE);
                activity.caddyPersonLayout.setVisibility(View.GONE);
                activity.caddyIconView.setImageResource(R.drawable.my_caddie_unselected);
                break;
            default:
                activity.dismissAsyncDialog();
                break;
        }
    }
}
