/*
 * Hosts the golf beauty contest voting page in a WebView, passing the stored login id to the page
 * through its URL.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;

public class VoteActivity extends BaseActivity {

    private void setupTitleBar() {
        super.addPreDrawListeners(new int[]{R.id.common_title_relativeLayout,
                R.id.common_title_linearLayout, R.id.left_button,
                R.id.right_button, R.id.right_little_button});
    }

    /**
     * Enables JavaScript and sets this screen's view and chrome clients, then loads the
     * check-login page with the login id appended as a path segment.
     */
    public void formatDateTime() {
        WebView webView = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webView.setWebViewClient(new VoteWebViewClient(this));
        webView.setWebChromeClient(new VoteWebChromeClient(this));

        // A missing id falls back to the empty default rather than to null.
        String loginId = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth","");

        webView.loadUrl("https://mobile.teeclub.example/beauty/checkLogin/id/"+loginId+"/flag/1");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote);
        setTitleText("高尔夫选美大赛");
        super.setLeftButtonText("返回", new VoteCloseListener(this));
        // The web view is set up only after setContentView, since findViewById needs the inflated
        // layout.
        formatDateTime();
        setupTitleBar();
    }


}
