/*
 * Lets a logged-in member change their password. A tap on the confirm button reads and trims the
 * three fields, rejects empty values or a mismatched confirmation with a toast, and otherwise
 * shows a wait dialog and runs ChangePasswordRequest on a worker thread. The thread reports the
 * outcome to ChangeKeyHandler as message code 2024, 100 or 101, depending on whether the token was
 * invalid, the request failed otherwise, or it succeeded.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.ChangePasswordRequest;

public class ChangeKeyActivity extends BaseActivity implements View.OnClickListener {
    private Button sureButton;
    private EditText newPasswordEdit;
    private EditText oldPasswordEdit;
    private EditText confirmPasswordEdit;
    private String newPassword;
    private String oldPassword;
    private String confirmPassword;
    /**
     * Auth value read once in onCreate from the default preferences and sent with the request.
     */
    private String memberAuth;

    // The handler
    private Handler resultHandler = new ChangeKeyHandler(this);

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_key);

        memberAuth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth",
                ""); // 会员验证码
        initTitleBar();
        setTitleText("修改密码");
        setLeftButtonText(getResources().getString(R.string.common_back_button),
                new ChangeKeyCloseClickListener(this));

        // 完成按钮
        sureButton = (Button) findViewById(R.id.bt_change_key_sure);
        // 编辑框
        newPasswordEdit = (EditText) findViewById(R.id.et_change_key_new_password);
        oldPasswordEdit = (EditText) findViewById(R.id.et_change_key_old_password);
        confirmPasswordEdit = (EditText) findViewById(R.id.et_change_key_to_password);

        sureButton.setOnClickListener(ChangeKeyActivity.this);
    }

    private void initTitleBar() {
        addPreDrawListeners(new int[]{R.id.common_title_relativeLayout,
                R.id.common_title_linearLayout, R.id.left_button, R.id.right_button,
                R.id.right_little_button});

    }

    /**
     * Shows a short toast saying the current password is wrong.
     */
    protected void formatDateTime() {
        Toast.makeText(this, "当前密码不正确", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_change_key_sure) {

            // Values are trimmed, so input made only of spaces counts as empty, and leading or
            // trailing spaces are never part of the password that is sent.
            oldPassword = oldPasswordEdit.getText().toString().trim();
            newPassword = newPasswordEdit.getText().toString().trim();
            confirmPassword = confirmPasswordEdit.getText().toString().trim();
            if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)
                    || TextUtils.isEmpty(confirmPassword)) {
                Toast.makeText(this, "密码不能为空", Toast.LENGTH_LONG).show();
            } else if (!newPassword.equals(confirmPassword)) {
                Toast.makeText(this, "两次密码不一致", Toast.LENGTH_LONG).show();
            } else {
                ChangeKeyThread changeKeyThread = new ChangeKeyThread(memberAuth, oldPassword,
                        newPassword);
                // The dialog is requested before the thread starts, so it is up before any result
                // message can be sent.
                startThreadDialog(R.string.common_waiting_please, changeKeyThread);
                changeKeyThread.start();
            }
        }
    }

    /**
     * 修改密码操作线程
     */
    private class ChangeKeyThread extends Thread {
        /**
         * The thread keeps its own copies of the values taken at click time, so later edits to the
         * fields do not affect the running request.
         */
        String memberAuth;
        String newPassword;
        String oldPassword;

        public ChangeKeyThread(String memberAuth, String oldPassword, String newPassword) {
            this.memberAuth = memberAuth;
            this.newPassword = newPassword;
            this.oldPassword = oldPassword;
        }

        @Override
        public void run() {
            BaseRequest request = new ChangePasswordRequest(memberAuth, oldPassword, newPassword);
            request.execute();
            Message msg;
            // An invalid token sends 2024, any other failure sends 100, and success sends 101;
            // only the what code is set, with no payload.
            if (!request.isSuccess()) {
                if (request.isTokenInvalid()) {
                    // Unlike the other branches this builds the Message directly; sendMessage
                    // still delivers it to resultHandler.
                    msg = new Message();
                    msg.what = 2024;
                    resultHandler.sendMessage(msg);
                } else {
                    msg = resultHandler.obtainMessage(100);
                    resultHandler.sendMessage(msg);
                }

            } else {
                msg = resultHandler.obtainMessage(101);
                resultHandler.sendMessage(msg);
            }
        }
    }
}
