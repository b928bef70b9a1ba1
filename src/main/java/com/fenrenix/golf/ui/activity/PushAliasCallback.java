/*
 * JPush alias result callback that changes no state and only writes to the log.
 */
package com.fenrenix.golf.ui.activity;

import android.util.Log;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;

/**
 * Logs the answer to setting the member's push alias.
 */
class PushAliasCallback implements TagAliasCallback {
	final DatingGameSiteBaseInfoActivity activity;

	PushAliasCallback(DatingGameSiteBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void gotResult(int code, String alias, Set<String> tags) {
		// Only code 0 counts as success; any other code is logged at error level and nothing is
		// retried.
		if (code == 0) {
			Log.i(DatingGameSiteBaseInfoActivity.class.getSimpleName(), "alias set: " + alias);
		} else {
			Log.e(DatingGameSiteBaseInfoActivity.class.getSimpleName(), "alias failed with code " + code);
		}
	}
}
