/*
 * Closes the conversation screen's scoring popup when it is showing and clears the reference, so
 * later clicks do nothing until a new popup is set.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ConversationDismissClickListener implements View.OnClickListener {
     final ConversationActivity activity;

     ConversationDismissClickListener(ConversationActivity conversationactivity) {
      activity = conversationactivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.scoringPopup != null && activity.scoringPopup.isShowing()) {
            activity.scoringPopup.dismiss();
            activity.scoringPopup = null;
        }
    }
}
