package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import io.rong.imkit.RongIM;

import java.util.List;

class GroupChatHandler extends Handler {
    final CircuseeGroupChatStartActivity activity;

    GroupChatHandler(CircuseeGroupChatStartActivity circuseeGroupChatStartActivity) {
        this.activity = circuseeGroupChatStartActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1001:
                this.activity.dismissThreadDialog();
                if (message.obj != null) {
                    this.activity.dismissThreadDialog();
                    this.activity.newMembers.clear();
                    this.activity.newMembers = (List) message.obj;
                    if (this.activity.newMembers.size() > 0) {
                        this.activity.members.addAll(this.activity.newMembers);
                        this.activity.memberAdapter.setMembers(this.activity.members);
                        this.activity.memberListView.setAdapter(this.activity.memberAdapter);
                        this.activity.onMembersLoaded();
                        this.activity.refreshLayout();
                        this.activity.memberCount = this.activity.newMembers.size();
                        this.activity.navigationBar.setTitle(this.activity.memberCount + "");
                        this.activity.bottomLayout.setVisibility(View.VISIBLE);
                    }
                    if (this.activity.targetId.equals("") || this.activity.conversationType.equals("PRIVATE")) {
                        this.activity.checkedList.add(this.activity.targetId);
                        if (this.activity.checkedList.size() > 0) {
                            this.activity.memberAdapter.notifyDataSetChanged();
                            return;
                        }
                        return;
                    }
                    RongIM.getInstance().getRongIMClient().getDiscussion(this.activity.targetId, new DiscussionCallback(this));
                    return;
                }
                return;
            case 1002:
                if (message.obj != null) {
                    this.activity.checkedList = (List) message.obj;
                    if (this.activity.checkedList.size() > 0) {
                        this.activity.memberAdapter.notifyDataSetChanged();
                    }
                    Log.i("info", "list_check======" + String.valueOf(this.activity.checkedList));
                    return;
                }
                return;
            default:
                return;
        }
    }
}
