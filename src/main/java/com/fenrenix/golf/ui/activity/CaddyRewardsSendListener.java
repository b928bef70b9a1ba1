/*
 * Sends a reply in a caddy reward conversation. Input that is empty after trimming only shows a
 * toast. Otherwise the listener hides the keyboard and builds a CaddyMessage from the trimmed
 * text, the reward's id and the activity's talkId. It then runs a SendCommentThread with that
 * message behind a dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CaddyMessage;

class CaddyRewardsSendListener implements View.OnClickListener {
    final CaddyRewardsMessageActivity activity;

    CaddyRewardsSendListener(CaddyRewardsMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(this.activity.inputEdit.getText().toString().trim())) {
            Toast.makeText(activity, "请输入回复内容", Toast.LENGTH_LONG).show();
        } else {
            InputMethodManager imm = (InputMethodManager) this.activity.inputEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);    //隐藏键盘
            // Each send replaces activity.message with a new object, and that same object is
            // passed to SendCommentThread.
            this.activity.message = new CaddyMessage();
            this.activity.message.setContent(this.activity.inputEdit.getText().toString().trim());
            this.activity.message.setAccountId(this.activity.reward.get_id());
            this.activity.message.setTalkId(this.activity.talkId);
            CaddyRewardsMessageActivity.SendCommentThread cm = this.activity.new SendCommentThread(this.activity.message);
            // The dialog is set up with the thread before start(), so it exists before the thread
            // can run.
            this.activity.startThreadDialog(R.string.action_settings, cm);
            cm.start();
        }
    }
}
