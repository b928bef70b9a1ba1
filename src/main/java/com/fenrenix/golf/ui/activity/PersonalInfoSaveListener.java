/*
 * Click handler for the personal information screen that saves on a worker thread and reports back
 * through the activity's handler, so the UI thread never waits on the network request. The member
 * fields are gathered on the UI thread before the thread starts, and the thread only reads that
 * captured copy.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;
import android.view.View;

import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.request.SaveMemberInfoRequest;

/**
 * Done in the title bar: closes the open input, sends the member's fields and posts 20002 with
 * "true" or "false" (2024 when not logged in).
 */
class PersonalInfoSaveListener implements View.OnClickListener {
    final PersonalInformationActivity activity;

    PersonalInfoSaveListener(PersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Runs before collectMemberInfo, so the fields are gathered after the open input has been
        // closed.
        activity.syncEditsToLabels();
        final MemberInfo memberInfo = activity.collectMemberInfo();
        Thread saveThread = new Thread() {
            @Override
            public void run() {
                SaveMemberInfoRequest request = new SaveMemberInfoRequest(memberInfo);
                request.execute();
                // A not-logged-in failure posts only 2024 and returns, which skips both the local
                // save and the 20002 result.
                if (!request.isSuccess() && request.isNotLoggedIn()) {
                    activity.handler.sendEmptyMessage(2024);
                    return;
                }
                // The local MemberInfoDao copy changes only after the server accepts the save.
                if (request.isSuccess()) {
                    MemberInfoDao.save(memberInfo);
                }
                Message msg = activity.handler.obtainMessage(20002, String.valueOf(request.isSuccess()));
                activity.handler.sendMessage(msg);
            }
        };
        // The thread is handed to the progress dialog before it starts.
        activity.showProgressDialog(2131099735, saveThread);
        saveThread.start();
    }
}
