package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.entity.MemberInfo;

/**
 * Results of the personal information screen's threads: 20001 brings the loaded member, 20002
 * "true" or "false" for the save; other codes (2024: not logged in) go to handleMessage2.
 */
class PersonalInfoHandler extends Handler {
    final PersonalInformationActivity activity;

    PersonalInfoHandler(PersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.dismissAsyncDialog();
        switch (msg.what) {
            case 20001:
                if (msg.obj != null) {
                    activity.bindMemberInfo((MemberInfo) msg.obj);
                }
                break;
            case 20002:
                if ("true".equals(msg.obj)) {
                    activity.finish();
                }
                break;
            default:
                activity.handleMessage2(activity, msg);
                break;
        }
    }
}
