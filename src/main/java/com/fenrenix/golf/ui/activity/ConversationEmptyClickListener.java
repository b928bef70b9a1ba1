/*
 * Click listener for the conversation screen whose onClick does nothing; it only keeps a reference
 * to the activity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ConversationEmptyClickListener implements View.OnClickListener {
    final ConversationActivity activity;

    ConversationEmptyClickListener(ConversationActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
    }

}
