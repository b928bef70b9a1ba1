/*
 * Shows the insurance, claim and cancellation notice page in a WebView with JavaScript enabled. A
 * plain WebViewClient keeps link navigation inside the view rather than handing it to an external
 * browser, and a WebChromeClient handles JavaScript dialogs. The left title button gets a
 * NoticeFinishClickListener.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenrenix.golf.R;

public class InsureNoticeActivity extends BaseActivity {

	private WebView webView;
	
	private void setTitleClickIds() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button
		});
	}

	private void initWebView(){
		this.webView = (WebView) this
				.findViewById(R.id.insurenotice_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl("https://mobile.app-host.example/index/tb_know");
	}

	private void initTitleBar() {
		setTitleText("投保、索赔及退保须知");
		setLeftButtonText("返回", new NoticeFinishClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_insure_notice);
		initTitleBar();
		setTitleClickIds();
		initWebView();
	}

}
