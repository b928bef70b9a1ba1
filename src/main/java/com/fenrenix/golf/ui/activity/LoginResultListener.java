/*
 * Reacts to the login dialog's outcome for MainActivity. A successful result shows a prompt dialog
 * whose confirm button is wired to LoginRedirectClickListener, and a failed result does nothing.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.ui.fragment.LoginDialogFragment;

class LoginResultListener implements LoginDialogFragment.LoginResultListener {
    final MainActivity.MainPagerAdapter loginHelper;
    final MainActivity activity;

    LoginResultListener(MainActivity.MainPagerAdapter loginHelper, MainActivity activity) {
        this.loginHelper = loginHelper;
        this.activity = activity;
    }

    @Override
    public void onLoginResult(boolean success) {
        if (success) {
            // The click listener receives this object, whose fields hold the pager adapter and the
            // activity.
            activity.showCustomDialog(activity, "提示", "请您先登录", "确定", null, new LoginRedirectClickListener(this), null);
        }
    }
}
