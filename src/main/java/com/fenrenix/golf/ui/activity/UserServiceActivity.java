/*
 * Shows the user service terms: it sets the title, registers pre-draw listeners on the title bar
 * and web view, adds a back button, and loads the terms page into a WebView.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.fenrenix.golf.R;

public class UserServiceActivity extends BaseActivity{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userservice);
		setTitleText("用户服务条款");
		// Runs after setContentView, so every id passed to addPreDrawListeners exists in the
		// inflated layout.
		bindViews();
		setLeftButtonText(this.getResources().getString(R.string.common_back_button), new UserServiceBackListener(this));
		WebView mWebView = (WebView) findViewById(R.id.mWebView);
		mWebView.loadUrl("http://mobile.termshost.example/index/terms_service");


	}

	private void bindViews() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button, R.id.right_button,R.id.right_little_button,R.id.mWebView });
	}
}
