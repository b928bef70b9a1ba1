/*
 * Tapping the view opens a confirmation dialog about calling out a number. The confirm and cancel
 * buttons each get their own listener, and both listeners receive this object.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class MainLogoutClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainLogoutClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ForwardClickListener okListener = new ForwardClickListener(this);
        IdleClickListener cancelListener = new IdleClickListener(this);
        activity.showCustomDialog(activity, "提示", "确定呼出号码？", "确定", "取消", okListener, cancelListener);
    }
}
