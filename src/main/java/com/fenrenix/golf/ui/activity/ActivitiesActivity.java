/*
 * Displays a web page whose title, URL, type and share texts come from intent extras. JavaScript
 * is enabled and an ActivitiesActivityRef is exposed to the page under the name "demo". Page
 * loading and progress go to ActivitiesWebViewClient and ProgressChromeClient. onActivityResult
 * returns a file pick for request 10001 through filePathCallback, and the back key walks the web
 * history before leaving the screen.
 */
package com.fenrenix.golf.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.fenrenix.golf.R;

public class ActivitiesActivity extends BaseActivity {

	private Handler mHandler = new Handler();

	String url;
	String title;
	WebView webView;

	/**
	 * Pending file-chooser callback; onActivityResult answers it once and then clears it.
	 */
	ValueCallback<Uri> filePathCallback;

	String shareTitle;
	String shareContent;

	private String type;

	private void setupTitleViews() {
		int[] objs = { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button,
				R.id.activities_confirm_layout, R.id.activities_confirm_btn_layout, R.id.activities_confirm_btn };
		addPreDrawListeners(objs);
	}

	private void setupTitleBar() {
		// String concatenation turns a null title into the text "null".
		setTitleText("" + title);
		setLeftButtonText(getResources().getString(R.string.common_back_button), new WebBackClickListener(this));
		setRightButtonBackground(R.drawable.ico_btn_share,
				new ActivitiesShareClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Ignored unless a callback is waiting; a cancelled pick or missing data delivers null,
		// which still answers the pending request.
		if (requestCode == 10001) {
			if (filePathCallback == null) {
				return;
			}

			Uri uri = null;
			if (data != null) {
				if (resultCode == Activity.RESULT_OK) {
					uri = data.getData();
				}
			}
			filePathCallback.onReceiveValue(uri);

			// Cleared so a later result is not delivered to a request that was already answered.
			this.filePathCallback = null;
		}
	}

	@SuppressLint("JavascriptInterface")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activities_activity);
		Intent intent = getIntent();
		title = intent.getStringExtra("ActivitiesTitle");
		url = intent.getStringExtra("ActivitiesUrl");
		type = intent.getStringExtra("ActivitiesType");
		shareTitle = intent.getStringExtra("share_title");
		shareContent = intent.getStringExtra("share_content");
		
		Log.e("TAG", "" + type);
		
		startThreadDialog(R.string.common_waiting_please, new Thread());

		webView = (WebView) findViewById(R.id.activities_webview);
		webView.getSettings().setJavaScriptEnabled(true);// 启动JS权限

		webView.addJavascriptInterface(new ActivitiesActivityRef(this), "demo");
		webView.loadUrl(url);
		webView.setWebViewClient(new ActivitiesWebViewClient(this));

		webView.setWebChromeClient(new ProgressChromeClient(this));

		View contentView = findViewById(R.id.activities_confirm_layout);
		// Only type "12" shows the confirm bar and wires ActivitiesPhoneClickListener to its
		// button layout; "sk", null and every other value hide it.
		if (type != null && type.equals("sk")) {
			contentView.setVisibility(View.GONE);
		} else if ("12".equals(type) || "sk".equals(type)) {
			contentView.setVisibility(View.VISIBLE);
			findViewById(R.id.activities_confirm_btn_layout).setOnClickListener(new ActivitiesPhoneClickListener(this));
		} else {
			contentView.setVisibility(View.GONE);
		}
		setupTitleBar();
		setupTitleViews();
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns to the previous page while the WebView has history; otherwise the activity
		// handles the key as usual.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
