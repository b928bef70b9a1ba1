/*
 * Hides the activity's progress indicator once the web view reports that the page has fully
 * loaded.
 */
package com.fenrenix.golf.ui.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
	final ActivitiesActivity activity;

	ProgressChromeClient(ActivitiesActivity activitiesActivity) {
		super();
		activity = activitiesActivity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Only progress 100 counts as done, so partial updates leave the indicator showing.
		if (newProgress == 100) {
			activity.dismissProgress();
		}
	}
}
