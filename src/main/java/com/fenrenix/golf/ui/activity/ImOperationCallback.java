/*
 * Callback for a RongIM client operation: success closes the owning listener's activity with
 * RESULT_OK and an empty intent, and errors are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;

class ImOperationCallback extends io.rong.imlib.RongIMClient.OperationCallback
{
    final CircuseeGroupChatClickListener owner;

    ImOperationCallback(CircuseeGroupChatClickListener confirmclicklistener2)
    {
        owner = confirmclicklistener2;
    }

    public void onError(io.rong.imlib.RongIMClient.ErrorCode errorcode)
    {
    }

    public void onSuccess()
    {
        Intent intent = new Intent();
        owner.activity.setResult(Activity.RESULT_OK, intent);
        owner.activity.finish();
    }
}
