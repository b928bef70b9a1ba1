/*
 * Click handler that opens the group settings screen for the current conversation, passing its
 * target id and title and marking the conversation type as "PRIVATE".
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ConversationSettingClickListener implements View.OnClickListener {
    final ConversationActivity activity;

    ConversationSettingClickListener(ConversationActivity ctx) {
        activity = ctx;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, CircuseeGroupSettingActivity.class);
        intent.putExtra("targetId", activity.targetId);
        intent.putExtra("title", activity.title);
        intent.putExtra("ConversationType", "PRIVATE");
        activity.startActivity(intent);
    }
}
