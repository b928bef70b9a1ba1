/*
 * Second password-recovery screen. It takes a phone number, an SMS code and a new password,
 * requests the code through SendSmsThread and submits the reset through ResetPasswordThread. Both
 * threads run a request off the main thread and report to FindBackKeyHandler with message codes.
 * SmsCountdownTask relabels the send button once per second from the last SMS time. onCreate must
 * look up the views before prefilling the phone and binding listeners, because both steps use the
 * view fields.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.MobileCheckRequest;
import com.fenrenix.golf.request.ResetPasswordRequest;
import com.fenrenix.golf.util.StringUtils;

public class FindBackKeySecondActivity extends BaseActivity implements View.OnClickListener {

    private EditText phoneInput;
    private EditText passwordInput;
    private EditText codeInput;
    private Button confirmButton;
    Button sendSmsButton;
    private String presetPhone;
    /**
     * Built during construction, so it processes the worker threads' messages on the main thread.
     */
    private Handler handler = new FindBackKeyHandler(this);

    /**
     * 初始化控件
     */
    private void initView() {
        phoneInput = (EditText) this.findViewById(R.id.et_find_phonenum);
        passwordInput = (EditText) this.findViewById(R.id.et_findback_pw);
        codeInput = (EditText) this.findViewById(R.id.et_find_verification);
        confirmButton = (Button) this.findViewById(R.id.bt_findback_sure);
        sendSmsButton = (Button) findViewById(R.id.send_sms);
    }

    private void setTitleBarViews() {
        addPreDrawListeners(new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button});
    }

    // 从上一个页面传过来的手机号
    private void readPhoneFromIntent() {
        // May be null when the starting intent has no "phoneNum" extra, in which case
        // fillPresetPhone leaves the field untouched.
        presetPhone = this.getIntent().getStringExtra("phoneNum");
    }

    /**
     * Package-visible and final so a listener in this package can trigger the code request. The
     * trimmed number is stored under "mobileNum" in the "mobile" preferences before a blank one is
     * rejected.
     */
    final void submitPhoneForCode() {
        String mobileNum = phoneInput.getText().toString().trim();

        // 保存手机号
        SharedPreferences sp = this.getSharedPreferences("mobile", Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString("mobileNum", mobileNum);
        editor.commit();

        if (StringUtils.isBlank(mobileNum)) {
            Toast.makeText(this, "请输入您的手机号", Toast.LENGTH_SHORT).show();
        } else {
            Thread sendSmsThread = new SendSmsThread(mobileNum);
            this.startThreadDialog(R.string.common_waiting_please, sendSmsThread);
            sendSmsThread.start();
        }
    }


    private void bindListeners() {
        confirmButton.setOnClickListener(this);
        // The send button gets a separate listener built with this activity, while the confirm
        // button is handled by onClick below.
        sendSmsButton.setOnClickListener(new FindBackKeyNextClickListener(this));
    }

    private void initTitleBar() {
        this.setTitleText("找回密码");
        this.setLeftButtonText(this.getResources().getString(R.string.common_back_button), new FindBackKeyCloseListener(this));
    }

    private void fillPresetPhone() {
        if (!TextUtils.isEmpty(presetPhone)) {
            phoneInput.setText(presetPhone);
            // Puts the cursor after the prefilled number; for example, an 11-digit number gives
            // selection 11.
            phoneInput.setSelection(presetPhone.length());
        }
    }

    @Override
    public void onClick(View view) {
        // Only the confirm button is registered with this listener, and any other id is ignored.
        if (view.getId() != R.id.bt_findback_sure) {
            return;
        }

        String phoneNum = phoneInput.getText().toString().trim();
        String pw = passwordInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();
        // All three trimmed fields must be non-blank. If any is missing, a single toast is shown
        // and no request is sent.
        if (StringUtils.isBlank(phoneNum) || StringUtils.isBlank(pw) || StringUtils.isBlank(code)) {
            Toast.makeText(this, "手机号，短信验证码和密码不能为空", Toast.LENGTH_SHORT).show();
        } else {
            Thread resetPwThread = new ResetPasswordThread(phoneNum, code, pw);
            startThreadDialog(R.string.common_waiting_please, resetPwThread);
            resetPwThread.start();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_back_second_key);
        initTitleBar();
        initView();
        readPhoneFromIntent();
        fillPresetPhone();
        bindListeners();
        setTitleBarViews();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A touch on the activity hides the keyboard, but only when a focused view with a
            // window token exists, so hideSoftInputFromWindow is never called with a null token.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
                (((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return super.onTouchEvent(event);
    }

    class SmsCountdownTask extends AsyncTask<Void, Void, Boolean> {

        private long lastSendTime = 0;

        @Override
        protected Boolean doInBackground(Void... params) {

            // 表示有获取过验证码
            long lastTimeMillis = GolfHousekeeper.defaultPrefs.getLong("last_sms", 0);
            // A stored 0 means no send time was recorded. lastSendTime then stays 0, and
            // onPostExecute re-enables the button.
            if (lastTimeMillis > 0) {
                lastSendTime = System.currentTimeMillis() - lastTimeMillis;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }

            return null;
        }

        @Override
        protected void onPostExecute(Boolean result) {


            // Within 60 s, the button shows the seconds left and a fresh task runs the next tick.
            // For example, 32,000 ms elapsed shows "发送验证码(28秒)". Once 60 s have passed, the button
            // is re-enabled.
            if (lastSendTime > 0 && lastSendTime < 60 * 1000) {
                // 重新发送倒计时验证码
                sendSmsButton.setText("发送验证码(" + (60 - (lastSendTime / 1000)) + "秒)");
                new SmsCountdownTask().execute();
            } else {
                sendSmsButton.setEnabled(true);
                sendSmsButton.setText("发送验证码");
            }

        }

    }


    private class SendSmsThread extends Thread {
        String phone;

        public SendSmsThread(String phone) {
            this.phone = phone;
        }

        @Override
        public void run() {

            MobileCheckRequest request = new MobileCheckRequest(phone);
            request.execute();

            // On success, 302 is posted and GolfHousekeeper.recordSmsTime() is called. On failure,
            // 303 carries the request result in obj. Unlike the reset thread, this thread posts no
            // 2022 message.
            if (request.isSuccess()) {
                Message msg = handler.obtainMessage(302);
                handler.sendMessage(msg);
                GolfHousekeeper.recordSmsTime();
            } else {
                Message msg = handler.obtainMessage(303);
                msg.obj = request.getResult();
                handler.sendMessage(msg);
            }
        }
    }

    private class ResetPasswordThread extends Thread {
        String phone;
        String code;
        String password;

        public ResetPasswordThread(String phone, String code, String password) {
            this.phone = phone;
            this.code = code;
            this.password = password;
        }

        @Override
        public void run() {

            BaseRequest request = new ResetPasswordRequest(phone, code, password);
            request.execute();

            // 2022 is posted first whatever the outcome, then 301 on success, or 2023 with the
            // request's error message id in arg1.
            handler.sendEmptyMessage(2022);

            if (request.isSuccess()) {// 成功
                Message msg = handler.obtainMessage(301);
                handler.sendMessage(msg);
            } else {// 失败
                Message msg = handler.obtainMessage(2023);
                msg.arg1 = request.getErrorMessageId();
                handler.sendMessage(msg);
            }
        }
    }
}
