package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.request.MemberInfoRequest;

/**
 * Loads the member shown on MemberLoginInfo and posts it as message 1 (null when the request
 * failed); a not-logged-in reply posts 2024.
 */
class LoadInfoThread extends Thread {
    final MemberLoginInfo activity;

    LoadInfoThread(MemberLoginInfo activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MemberInfoRequest request = new MemberInfoRequest();
        request.execute();
        if (request.isTokenInvalid()) {
            activity.handler.sendEmptyMessage(2024);
            return;
        }
        activity.handler.obtainMessage(1, request.isSuccess() ? request.getMemberInfo() : null).sendToTarget();
    }
}
