/*
 * This is the result of setting a private chat's notification status. Do-not-disturb stores the
 * chat's targetId in the "CircuseePrivateSetting" preferences. Any other status empties that
 * preferences file. Either way, blockCheck becomes clickable again. onError does nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

class SetPrivateNotifyCallback extends
		RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> {
	final CircuseeGroupSettingActivity activity;

	SetPrivateNotifyCallback(CircuseeGroupSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(RongIMClient.ErrorCode errorCode) {
	}

	@Override
	public void onSuccess(Conversation.ConversationNotificationStatus status) {
		if (status.equals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB)) {
			SharedPreferences.Editor editor = activity
					.getSharedPreferences("CircuseePrivateSetting", Context.MODE_PRIVATE)
					.edit();
			editor.putString("targetId_pirvite", activity.targetId);
			// commit() writes synchronously, so the value is saved before blockCheck can be tapped
			// again.
			editor.commit();
			Log.i("info", "免打扰是否打开============是");
		} else {
			// clear() removes every key in "CircuseePrivateSetting", not only "targetId_pirvite".
			activity.getSharedPreferences("CircuseePrivateSetting", Context.MODE_PRIVATE)
					.edit().clear().commit();
			Log.i("info", "免打扰是否打开============否");
		}

		activity.blockCheck.setClickable(true);
	}
}
