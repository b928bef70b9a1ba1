package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.ui.fragment.LoginAwareFragment;

/**
 * A true result shows a "请您先登录" prompt whose button leads to login. False does nothing.
 */
class MainLoginPromptListener implements LoginAwareFragment.LoginResultListener {
    final MainActivity.MainPagerAdapter loginHelper;
    final MainActivity activity;

    MainLoginPromptListener(MainActivity.MainPagerAdapter loginHelper, MainActivity activity) {
        this.loginHelper = loginHelper;
        this.activity = activity;
    }

    @Override
    public void onLoginResult(boolean success) {
        if (success) {
            loginHelper.activity.showCustomDialog(loginHelper.activity, "提示", "请您先登录", "确定", null, new LoginRedirectClickListener(this), null);
        }
    }
}
