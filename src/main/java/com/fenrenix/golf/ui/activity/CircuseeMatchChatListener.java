/*
 * Opens a RongIM chat room conversation for a match when clicked, and picks the room id by looking
 * at where the details activity was opened from.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.entity.ScoringPlayerGroup;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

// Click listener that enters a chat room.
class CircuseeMatchChatListener implements View.OnClickListener {
    final CircuseeMatchDetailsActivity activity;
    final ScoringPlayerGroup group;

    CircuseeMatchChatListener(CircuseeMatchDetailsActivity circuseeMatchDetailsActivity, ScoringPlayerGroup scoringPlayerGroup) {
        this.activity = circuseeMatchDetailsActivity;
        this.group = scoringPlayerGroup;
    }

    @Override
    public void onClick(View view) {
        // equals is called on fromPage, so it must be non-null. When the screen was opened from
        // ScoringMatchOutsActivity, the event id is used as the room id; otherwise the group's own
        // room id is used.
        if(this.activity.fromPage.equals("ScoringMatchOutsActivity")) {
            RongIM.getInstance().startConversation(this.activity, Conversation.ConversationType.CHATROOM, this.activity.eventId, "");
        } else {
            RongIM.getInstance().startConversation(this.activity, Conversation.ConversationType.CHATROOM, this.group.getRoomId(), "");
        }

    }

}
