/*
 * Closes the group chat start activity: every click on a view carrying this listener calls finish
 * on it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class GroupChatFinishListener implements View.OnClickListener {

    final CircuseeGroupChatStartActivity activity;

    GroupChatFinishListener(CircuseeGroupChatStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
