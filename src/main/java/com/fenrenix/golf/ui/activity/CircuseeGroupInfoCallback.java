/*
 * Callback for a RongIM discussion lookup that fills CircuseeGroupSettingActivity. It shows the
 * discussion name, records whether the current user created it, stores the member id list as text,
 * and then asks the activity to fetch members.
 */
package com.fenrenix.golf.ui.activity;

import android.util.Log;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Discussion;

class CircuseeGroupInfoCallback extends RongIMClient.ResultCallback<Discussion> {
	final CircuseeGroupSettingActivity activity;

	CircuseeGroupInfoCallback(final CircuseeGroupSettingActivity activity) {
		this.activity = activity;
	}

	/**
	 * Errors are ignored, so the screen keeps whatever it showed before.
	 */
	@Override
	public void onError(RongIMClient.ErrorCode errorCode) {
	}

	@Override
	public void onSuccess(Discussion discussion) {
		Log.i("info", "=================" + discussion.getMemberIdList().toString());
		activity.groupNameView.setText(discussion.getName());
		// loaded becomes true only when the discussion's creator id equals the signed-in RongIM
		// user id.
		activity.loaded = discussion.getCreatorId().equals(RongIM.getInstance().getRongIMClient().getCurrentUserId());
		// memberTargetId holds the List's toString form, such as "[a, b]", not a single id.
		activity.memberTargetId = discussion.getMemberIdList().toString();
		if (activity.memberTargetId != null) {
			activity.fetchMembers(activity.currentMemberId);
		}
	}
}
