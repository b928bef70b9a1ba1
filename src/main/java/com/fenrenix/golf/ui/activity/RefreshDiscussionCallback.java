/*
 * Receives a discussion group's details from the RongIM client for the group settings screen. On
 * success it stores the creator, shows the name, records whether the current user is the creator
 * and requests the members. On failure it closes the screen.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Discussion;

class RefreshDiscussionCallback extends RongIMClient.ResultCallback<Discussion> {
    final CircuseeGroupSettingActivity activity;

    RefreshDiscussionCallback(CircuseeGroupSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
        // An empty intent goes back with RESULT_OK, so the caller gets no extras when loading
        // fails.
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onSuccess(Discussion discussion) {
        activity.currentMemberId = discussion.getCreatorId();
        activity.groupNameView.setText(discussion.getName());
        // loaded is true only when the creator id equals the signed-in user's id.
        activity.loaded = discussion.getCreatorId().equals(RongIM.getInstance().getRongIMClient().getCurrentUserId());
        // The member id list is kept in its text form, such as [u1, u2]. fetchMembers is then
        // called with the creator id.
        activity.memberTargetId = discussion.getMemberIdList().toString();
        if (activity.memberTargetId != null)
            activity.fetchMembers(activity.currentMemberId);
    }
}
