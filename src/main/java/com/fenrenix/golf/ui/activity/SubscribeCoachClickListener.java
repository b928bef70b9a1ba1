/*
 * Forwards a click on the subscribe control to the activity's submitSubscribe.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * 点击事件绑定 提交订阅
 */
class SubscribeCoachClickListener implements View.OnClickListener {

    final StudentSubscribeCoachActivity activity;

    SubscribeCoachClickListener(StudentSubscribeCoachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitSubscribe();
    }
}
