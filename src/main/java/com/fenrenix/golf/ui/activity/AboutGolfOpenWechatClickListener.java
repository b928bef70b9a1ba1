/*
 * Handles a click by creating a WeChat API object for the host listener's activity and opening the
 * WeChat app; if WeChat is not installed, a short toast is shown instead.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * "去微信" of the public account dialog: opens WeChat, or says it is not installed.
 */
class AboutGolfOpenWechatClickListener implements View.OnClickListener {
    final AboutGolfWechatClickListener host;

    AboutGolfOpenWechatClickListener(AboutGolfWechatClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        IWXAPI api = WXAPIFactory.createWXAPI(host.activity, "YOUR_WECHAT_APP_ID", false);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(host.activity, "请先安装微信应用", Toast.LENGTH_SHORT).show();
            // Returning here keeps openWXApp from running when no app is present.
            return;
        }
        api.openWXApp();
    }
}
