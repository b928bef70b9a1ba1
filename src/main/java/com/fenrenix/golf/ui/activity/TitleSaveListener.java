package com.fenrenix.golf.ui.activity;

import android.os.Message;
import android.view.View;

import com.fenrenix.golf.R;
import com.fenrenix.golf.request.SaveMemberInfoRequest;

/**
 * The title's save button on MemberLoginInfo: the loaded member is saved with the name from the
 * name field; posts message 3 (arg1 1 when saved), 2024 when not logged in.
 */
class TitleSaveListener implements View.OnClickListener {
    final MemberLoginInfo activity;

    TitleSaveListener(MemberLoginInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.memberInfo == null) {
            return;
        }
        activity.memberInfo.name = activity.nameEdit.getText().toString().trim();
        Thread saveThread = new Thread() {
            @Override
            public void run() {
                SaveMemberInfoRequest request = new SaveMemberInfoRequest(activity.memberInfo);
                request.execute();
                if (request.isNotLoggedIn()) {
                    activity.handler.sendEmptyMessage(2024);
                    return;
                }
                Message msg = activity.handler.obtainMessage(3);
                msg.arg1 = request.isSuccess() ? 1 : 0;
                activity.handler.sendMessage(msg);
            }
        };
        activity.showLoading(R.string.message_loading, saveThread);
        saveThread.start();
    }
}
