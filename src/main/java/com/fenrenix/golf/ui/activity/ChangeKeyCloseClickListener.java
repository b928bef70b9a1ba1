/*
 * Closes the change-key screen when the bound view is clicked; nothing is saved or checked first.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ChangeKeyCloseClickListener implements View.OnClickListener
{

    ChangeKeyCloseClickListener(ChangeKeyActivity changekeyactivity)
    {
        activity = changekeyactivity;
    }

    public void onClick(View view)
    {
        activity.finish();
    }

    final ChangeKeyActivity activity;
}
