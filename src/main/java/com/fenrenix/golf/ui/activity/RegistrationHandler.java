/*
 * Handles the profile registration fragment's results. Message 1002 closes the progress dialog
 * and, when arg1 is 401, says the user is already registered and should log in. Message 10010
 * carries a member info request. If that request failed, its error message id is toasted, but in
 * either case the dialog is closed, the RongCloud connection is refreshed, and MainActivity opens
 * before the hosting activity finishes.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.rong.RongCloudEvent;

class RegistrationHandler extends Handler {
        final RegisterProfileFragment fragment;

    RegistrationHandler(RegisterProfileFragment fragment) {
            this.fragment = fragment;
        }


        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1002:
                    if (fragment.dialog != null && fragment.dialog.isShowing()) {
                        fragment.dialog.dismiss();
                    }
                    if (msg.arg1 == 401) {
                        Toast.makeText(fragment.getActivity(), "您已经注册过了请直接登录", Toast.LENGTH_LONG).show();
                    }
                    break;
                case 10010:
                    // A 10010 message without a BaseRequest payload is ignored and leaves the
                    // dialog showing.
                    if (!(msg.obj instanceof BaseRequest)) {
                        return;
                    }
                    if (fragment.dialog != null && fragment.dialog.isShowing()) {
                        fragment.dialog.dismiss();
                    }
                    BaseRequest memberInfoRequest = (BaseRequest) msg.obj;
                    if (!memberInfoRequest.isSuccess()) {
                        //获取用户信息失败
                        Toast.makeText(fragment.getActivity(), memberInfoRequest.getErrorMessageId(), Toast.LENGTH_SHORT)
                                .show();
                    }
                    // Runs whether or not member info loaded, so the app moves on even after a
                    // failed lookup.
                    RongCloudEvent.getInstance().refreshConnection();


                    Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing MainActivity in
                    // the task, so that MainActivity comes back to the top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    fragment.startActivity(intent);
                    fragment.getActivity().finish();
                    break;
            }
        }
    }
