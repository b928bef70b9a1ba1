/*
 * Callback for RongIMClient connection attempts that holds a ConversationActivity. A successful
 * connection is logged at info level, while error and incorrect-token results are left without
 * handling.
 */
package com.fenrenix.golf.ui.activity;

import android.util.Log;

import io.rong.imlib.RongIMClient;

// 融云连接回调处理
class ConversationConnectCallback extends RongIMClient.ConnectCallback {

	final ConversationActivity activity;

	ConversationConnectCallback(ConversationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String userId) {
		Log.i("info", "RongIMClient===========连接成功！");
	}

	@Override
	public void onError(RongIMClient.ErrorCode errorCode) {

	}

	@Override
	public void onTokenIncorrect() {

	}
}
