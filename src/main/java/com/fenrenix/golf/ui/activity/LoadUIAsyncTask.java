package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.request.MemberInfoRequest;

/**
 * Loads the member shown on MoreActivity and posts the name as message 2 (null when the request
 * failed), which also closes the waiting dialog.
 */
class LoadUIAsyncTask extends Thread {
    final MoreActivity activity;

    LoadUIAsyncTask(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MemberInfoRequest request = new MemberInfoRequest();
        request.execute();
        String name = null;
        if (request.isSuccess() && request.getMemberInfo() != null) {
            name = request.getMemberInfo().name;
        }
        activity.handler.obtainMessage(2, name).sendToTarget();
    }
}
