/*
 * Result callback for fetching a discussion's details. On success it sets the activity's group
 * name, records whether the current user created the discussion, loads the members and switches
 * the list to edit mode. Errors are ignored.
 */
package com.fenrenix.golf.ui.activity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Discussion;

class DiscussionInfoCallback extends RongIMClient.ResultCallback<Discussion> {
    final DiscussionOperationCallback dialog;

    DiscussionInfoCallback(DiscussionOperationCallback owner) {
        dialog = owner;
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }

    @Override
    public void onSuccess(Discussion discussion) {
        dialog.dialog.holder.activity.groupNameView.setText(discussion.getName());
        // loaded is true only when the discussion's creator id equals the signed-in user's id from
        // the chat client.
        if (discussion.getCreatorId().equals(RongIM.getInstance().getRongIMClient().getCurrentUserId())) {
            dialog.dialog.holder.activity.loaded = true;
        } else {
            dialog.dialog.holder.activity.loaded = false;

        }
        // The member id list is stored in its string form.
        dialog.dialog.holder.activity.memberTargetId = discussion.getMemberIdList().toString();
        if (dialog.dialog.holder.activity.memberTargetId != null) {
            dialog.dialog.holder.activity.fetchMembers(dialog.dialog.holder.activity.currentMemberId);
            dialog.dialog.holder.activity.editMode = true;
            dialog.dialog.holder.activity.adapter.notifyDataSetChanged();

        }
    }
}
