/*
 * Shows a toast, disables LoginActivity's static resend button and starts a new
 * ResendCountdownTask on the owner's activity.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.Toast;

class VerifyCodeSentRunnable
    implements Runnable
{
    final LoginBackgroundTask owner;

    VerifyCodeSentRunnable(LoginBackgroundTask loginbackgroundtask)
    {
        owner = loginbackgroundtask;
    }

    public void run()
    {
        Toast.makeText(owner.activity, "\u9A8C\u8BC1\u7801\u5DF2\u53D1\u9001", Toast.LENGTH_SHORT).show();
        // resendButton is static on LoginActivity, so this disables it whatever the instance.
        LoginActivity.resendButton.setEnabled(false);
        owner.activity.new ResendCountdownTask().execute(new Void[0]);
    }
}
