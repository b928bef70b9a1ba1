/*
 * Turns action codes from the second fragment into dialogs shown on the main activity. Codes 1 to
 * 4 each pick a message and the click listeners for its buttons. The nested listeners receive this
 * object when they are built.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.ui.fragment.SecondFragment;

class MainCallNotifyListener implements SecondFragment.OnActionListener {
    final MainActivity.MainPagerAdapter adapter;
    final MainActivity activity;

    MainCallNotifyListener(MainActivity.MainPagerAdapter adapter, MainActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onAction(int action) {
        // The dialog is shown on the main activity.
        BaseActivity base = activity;
        DownloadCancelClickListener cancelListener = null;
        View.OnClickListener confirmListener = null;
        String msg;

        // Codes outside 1 to 4 show no dialog.
        switch (action) {
            case 1:
                // Code 1 passes no label for the second button, so it gives a one-button prompt.
                // The button's listener is given in the same position as its label.
                GoToLoginClickListener goToLoginListener = new GoToLoginClickListener(this);
                base.showCustomDialog(base, "提示", "请您先登录", "确定", null, goToLoginListener, null);
                break;
            case 2:
                base = activity;
                // Codes 2 and 3 pass null for the first listener, so only the second button has a
                // handler of its own.
                confirmListener = new OtherDeviceLoginClickListener(this);
                msg = "抱歉，您的账号在其他设备上已登录！";
                base.showCustomDialog(base, "", msg, "取消", "确定", cancelListener, confirmListener);
                break;
            case 3:
                base = activity;
                confirmListener = new ChatConnectFailClickListener(this);
                msg = "抱歉，连接聊天服务器失败，请稍后再试！";
                base.showCustomDialog(base, "", msg, "取消", "确定", cancelListener, confirmListener);
                break;
            case 4:
                base = activity;
                // Code 4 is the only case that passes a listener for both buttons.
                cancelListener = new DownloadCancelClickListener(this);
                confirmListener = new GolfButlerDownloadClickListener(this);
                msg = "请下载约球App，与Ta不期而遇，充满情趣~";
                base.showCustomDialog(base, "", msg, "取消", "确定", cancelListener, confirmListener);
                break;
        }
    }
}
