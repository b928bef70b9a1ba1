/*
 * Handles the result of a RongIM discussion lookup for ConversationActivity: on success the right
 * button becomes a settings entry; if the user is no longer in the discussion it is hidden with a
 * notice.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.R;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Discussion;

class ConversationDiscussionCallback extends RongIMClient.ResultCallback<Discussion> {
    final ConversationActivity activity;

    ConversationDiscussionCallback(ConversationActivity activity) {
        this.activity = activity;
    }

        public void onSuccess(Discussion discussion) {
            activity.rightButton.setBackgroundResource(R.drawable.btn_talk_set);
            // The new listener gets this callback and reaches the activity through its activity
            // field.
            activity.rightButton.setOnClickListener(new CircuseeGroupOpenListener(this));
        }

        public void onError(RongIMClient.ErrorCode code) {
            // Only NOT_IN_DISCUSSION is handled; any other error code leaves the button as it was.
            if(code.equals(RongIMClient.ErrorCode.NOT_IN_DISCUSSION)) {
                Toast.makeText(activity, "抱歉，您已被移出群组！", Toast.LENGTH_SHORT).show();
                activity.rightButton.setVisibility(View.GONE);
            }

        }
}
