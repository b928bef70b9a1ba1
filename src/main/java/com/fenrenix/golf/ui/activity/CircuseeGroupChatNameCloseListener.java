/*
 * Finishes the group chat name screen when clicked, without setting any result of its own or doing
 * other work.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CircuseeGroupChatNameCloseListener implements View.OnClickListener
{

    CircuseeGroupChatNameCloseListener(CircuseeGroupChatNameActivity circuseegroupchatnameactivity)
    {
        activity = circuseegroupchatnameactivity;
    }

    public void onClick(View view)
    {
        activity.finish();
    }

    final CircuseeGroupChatNameActivity activity;
}
