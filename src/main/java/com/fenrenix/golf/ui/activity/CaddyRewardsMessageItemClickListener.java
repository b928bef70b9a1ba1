/*
 * When a message row is tapped, the reply box is aimed at that message's author: the hint changes
 * and talkId is set.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class CaddyRewardsMessageItemClickListener implements AdapterView.OnItemClickListener {
    final CaddyRewardsMessageActivity activity;

    CaddyRewardsMessageItemClickListener(CaddyRewardsMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the list header
        if (position == 0) {
            return;
        }
        // The message list has no header entry, so each row is shifted down by one; tapping
        // position 3 reads messages[2].
        activity.inputEdit.setHint("回复" + activity.messages.get(position - 1).getNick());
        activity.talkId = activity.messages.get(position - 1).getUserId();
    }
}
