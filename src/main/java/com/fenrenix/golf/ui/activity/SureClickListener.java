/*
 * Sends the phone number and typed code in a VerifyCodeRequest on a new thread, then switches back
 * to the UI thread to either toast a code error or open the next registration screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.VerifyCodeRequest;

/**
 * Confirms the SMS code of the number being registered and goes on to the registration form.
 */
class SureClickListener implements View.OnClickListener {
    final NewVerificationRegisteredActivity activity;

    SureClickListener(NewVerificationRegisteredActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The code is read and trimmed on the UI thread before the worker starts, so the value
        // that is verified is also the one passed on.
        final String code = activity.codeEdit.getText().toString().trim();
        new Thread() {
            @Override
            public void run() {
                final BaseRequest request = new VerifyCodeRequest(activity.phoneNumber, code);
                request.execute();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!request.isSuccess()) {
                            Toast.makeText(activity, "验证码错误", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The next screen receives the same mobile number and code that passed
                        // verification.
                        Intent intent = new Intent(activity, RegisteredToNextActivity.class);
                        intent.putExtra("mobile", activity.phoneNumber);
                        intent.putExtra("code", code);
                        activity.startActivity(intent);
                    }
                });
            }
        }.start();
    }
}
