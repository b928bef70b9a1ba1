package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.data.MemberInfoParser;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.request.LoginCheckRequest;
import com.fenrenix.golf.util.StringUtils;

/**
 * Loads the logged-in member for the personal information screen and posts it as 20001; a failed
 * request falls back to the stored member, a not-logged-in reply posts 2024.
 */
class LoadUITask extends Thread {
    final PersonalInformationActivity activity;

    LoadUITask(PersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String loginAuth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
        if (StringUtils.isEmpty(loginAuth)) {
            return;
        }
        LoginCheckRequest request = new LoginCheckRequest();
        request.execute();
        MemberInfo memberInfo;
        if (request.isSuccess()) {
            memberInfo = request.getMemberInfo();
        } else {
            if (request.isNotLoggedIn()) {
                activity.handler.sendEmptyMessage(2024);
                return;
            }
            memberInfo = MemberInfoParser.getByAuth(loginAuth);
        }
        Message msg = activity.handler.obtainMessage(20001, memberInfo);
        activity.handler.sendMessage(msg);
    }
}
