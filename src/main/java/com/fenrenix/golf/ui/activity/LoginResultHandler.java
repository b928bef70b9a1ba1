/*
 * Runs on the fragment's handler and reacts only to 10001; it closes any showing progress dialog,
 * then branches on the request's outcome.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.request.BaseRequest;

/**
 * Login result of LoginFragment: 10001 carries the login request. Success opens the main screen,
 * failure shows the message of the server's code.
 */
class LoginResultHandler extends Handler {
    final LoginFragment fragment;

    LoginResultHandler(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 10001) {
            return;
        }
        // The null and isShowing checks cover a dialog that was never created or is already
        // closed.
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
        BaseRequest login = (BaseRequest) msg.obj;
        if (!login.isSuccess()) {
            // getErrorMessageId is used as a string resource id, and the fragment stays open for
            // another try.
            Toast.makeText(fragment.getActivity(), login.getErrorMessageId(), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
        // CLEAR_TOP drops activities above an existing MainActivity in the task; the hosting
        // activity is then finished as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivity(intent);
        fragment.getActivity().finish();
    }
}
