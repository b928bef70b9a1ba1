/*
 * Closes the popup menu, then opens the group chat start screen with a fixed targetId label.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class CircuseeStartChatClickListener implements View.OnClickListener {
    final CircuseeActivity activity;

    CircuseeStartChatClickListener(CircuseeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed before the new screen starts, so it does not stay attached to
        // this activity.
        activity.popupWindow.dismiss();
        Intent it = new Intent();
        it.setClass(activity.getApplicationContext(), CircuseeGroupChatStartActivity.class);
        it.putExtra("targetId", "发起聊天");
        activity.startActivity(it);
    }
}
