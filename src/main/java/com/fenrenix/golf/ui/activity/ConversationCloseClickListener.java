/*
 * Closes the conversation screen when its close view is tapped.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ConversationCloseClickListener implements View.OnClickListener {
    final ConversationActivity activity;

    ConversationCloseClickListener(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
