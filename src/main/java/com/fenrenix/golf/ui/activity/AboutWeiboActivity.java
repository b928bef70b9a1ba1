/*
 * Shows an embedded web page in a WebView with JavaScript on, using custom WebView and Chrome
 * clients. The back key steps back through the page history and closes the activity only when no
 * history is left.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.fenrenix.golf.R;

public class AboutWeiboActivity extends BaseActivity {
    WebView webView;

    private void initView() {
        webView = (WebView) findViewById(R.id.about_weibo);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to an external browser.
        webView.setWebViewClient(new UrlLoadingWebViewClient(this));

        webView.setWebChromeClient(new AboutWeiboChromeClient(this));
        webView.loadUrl("https://m.weibo.cn/users/1000000001/weixin?from=singlemessage&isappinstalled=0");
    }

    /**
     * 初始化公共标题
     */
    private void initCommonTitle() {
        super.addPreDrawListeners(new int[]{R.id.common_title_relativeLayout,
                R.id.common_title_linearLayout, R.id.left_button,
                R.id.right_button, R.id.right_little_button});
    }

    private void initTitle() {
        setTitleText("新浪微博");
        setLeftButtonText("返回", new WeiboWebBackListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_weibo);
        initView();
        initTitle();
        initCommonTitle();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here (returns true) in both branches, so the default handling never
        // also finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
