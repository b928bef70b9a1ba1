/*
 * Renames a RongIM discussion from CircuseeGroupChatNameActivity: an empty name shows a toast, and
 * otherwise, when targetId is set, setDiscussionName is called with a GroupRenameCallback built on
 * this listener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

import io.rong.imkit.RongIM;

/**
 *  群名点击事件监听器
 */
class GroupNameConfirmListener implements android.view.View.OnClickListener {
    final CircuseeGroupChatNameActivity activity;

    GroupNameConfirmListener(CircuseeGroupChatNameActivity circuseegroupchatnameactivity)
    {
        activity = circuseegroupchatnameactivity;
    }

    @Override
    public void onClick(View view)
    {
        String s = activity.nameEdit.getText().toString();
        if(s.equals(""))
            Toast.makeText(activity, "请输入群组名称!", Toast.LENGTH_SHORT).show();
        else
        if(activity.targetId != null)
            RongIM.getInstance().getRongIMClient().setDiscussionName(activity.targetId, s, new GroupRenameCallback(this));
    }
}
