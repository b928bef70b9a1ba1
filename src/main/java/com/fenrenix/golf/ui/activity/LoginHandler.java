/*
 * Main-thread handler for the login flow. Message 0 turns an access token and open id into a
 * user-info request URL and starts it, 1 starts a LoginThread with the returned user info, 2
 * completes a successful login by opening the main screen, and 3 handles a first-time social login
 * by switching to the second tab. Other codes are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.rong.RongCloudEvent;

class LoginHandler extends Handler {
    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 发送get请求获取用户信息
            case 0:
                Bundle bundle = (Bundle) msg.obj;
                // Both values come from the Bundle in msg.obj; a missing key puts the text null
                // into the query string.
                String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + bundle.getString("access_token") + "&openid=" + bundle.getString("open_id");
                activity.startLoginThread(url);
                break;
            // 微信登录
            case 1:
                String userInfo = (String) msg.obj;
                // A null reply is dropped without starting a thread or dismissing the progress
                // dialog.
                if (userInfo != null) {
                    activity.new LoginThread(userInfo).start();
                }
                break;
            // 登录成功后跳到主界面
            case 2:
                activity.progressDialog.dismiss();
                //更新融云连接设置

                RongCloudEvent.getInstance().refreshConnection();

                Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                // CLEAR_TOP removes any activities above an existing main screen in the task;
                // finish then removes the login screen as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
            // 首次微信登录，切换到第二个标签
            case 3:
                activity.progressDialog.dismiss();
                SharedPreferences.Editor edit = GolfHousekeeper.defaultPrefs.edit();
                edit.putBoolean("isfirstweixin", true);
                // commit writes the flag synchronously before the UI switches tabs.
                edit.commit();

                activity.showFragment(1);
                LoginActivity.tabButtons.get(0).setTextColor(activity.unselectedColor);
                LoginActivity.tabButtons.get(1).setTextColor(activity.getResources().getColor(R.color.default_color));
                activity.barLayoutParams = (LinearLayout.LayoutParams) activity.bar.getLayoutParams();
                // Moves the indicator bar under the right half with an 8 dp inset on each side;
                // for example, half width 540 px at 2x density gives a leftMargin of 556 and a
                // width of 508.
                activity.barLayoutParams.leftMargin = activity.halfScreenWidth + activity.dpToPx(8.0F);
                activity.barLayoutParams.width = activity.halfScreenWidth - activity.dpToPx(16.0F);
                activity.bar.setLayoutParams(activity.barLayoutParams);
                break;
            default:
                break;
        }
    }
}
