/*
 * On click, creates a BlacklistCoachThread on the wrapping listener's activity and passes it to
 * startThreadDialog before starting it, so the waiting dialog is set up before the thread runs.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class SubmitClickListener implements View.OnClickListener {
    final OrderOrCoachBlacklistClickListener wrapper;

    SubmitClickListener(OrderOrCoachBlacklistClickListener wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onClick(View v) {

        Thread t = wrapper.activity.new BlacklistCoachThread();
        // 启动并显示等待对话框
        wrapper.activity.startThreadDialog(R.string.common_waiting_please, t);
        t.start();
    }
}
