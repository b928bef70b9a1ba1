/*
 * First password-recovery screen. The user enters a phone number and taps send, and the number is
 * saved to the "mobile" preferences. A SendCodeThread then runs a MobileCheckRequest off the main
 * thread under a wait dialog. The thread reports back through FindBackKeyHandler2 with message
 * codes. CountdownTask relabels the send button once per second from the last SMS time until 60
 * seconds have passed.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.request.MobileCheckRequest;
import com.fenrenix.golf.util.StringUtils;

public class FindBackKeyActivity extends BaseActivity implements View.OnClickListener{
	private EditText mobileInput;
	Button sendCodeButton;
	String mobileNum;
    /**
     * Initialised when the activity is constructed, so the worker thread's messages are handled on
     * the main thread.
     */
    private Handler handler = new FindBackKeyHandler2(this);

    private void setTitleBarViews() {
        addPreDrawListeners(new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button});
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.bt_findback_send_verification) {
			mobileNum = mobileInput.getText().toString();
			
			// 保存手机号
			SharedPreferences sp = this.getSharedPreferences("mobile", Context.MODE_PRIVATE);
			Editor editor = sp.edit();
			editor.putString("mobileNum", mobileNum);
			editor.commit();

			if(StringUtils.isBlank(mobileNum))
				Toast.makeText(this, "请输入您的手机号", Toast.LENGTH_SHORT).show();
			else {
				Thread sendCodeThread = new SendCodeThread(mobileNum);
				// The wait dialog is tied to the thread before start(), so it is already set up
				// when the thread posts its results.
				this.startThreadDialog(R.string.common_waiting_please, sendCodeThread);
				sendCodeThread.start();
			}
		}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_back_key);

        this.setTitleText("找回密码");
        this.setLeftButtonText(this.getResources().getString(R.string.common_back_button), new FindBackKeyCloseListener2(this));

        sendCodeButton = (Button) findViewById(R.id.bt_findback_send_verification);
        mobileInput = (EditText) findViewById(R.id.mobile_num_text);
        //去掉光标
        TextView keyText = (TextView) findViewById(R.id.tv_findback_key_content);
        keyText.setFocusable(true);
        keyText.setFocusableInTouchMode(true);
        keyText.requestFocus();
        keyText.requestFocusFromTouch();
        sendCodeButton.setOnClickListener(this);
        setTitleBarViews();
    }

    private class SendCodeThread extends Thread {
		
		String mobileNum;
		public SendCodeThread(String mobileNum) {
			this.mobileNum = mobileNum;
		}

		@Override
		public void run() {
			MobileCheckRequest req = new MobileCheckRequest(mobileNum);
			req.execute();
			
			// 2022 is posted whatever the outcome. It is followed by 300 on success, or by 2023
			// carrying the request's result in obj.
			handler.sendEmptyMessage(2022);
			if(req.isSuccess()) {
				Message msg = handler.obtainMessage(300);
				handler.sendMessage(msg);
				//以该系统时间做为锁的标记，60秒内不能执行发验证码功能
				GolfHousekeeper.recordSmsTime();
			}else {
				Message msg = handler.obtainMessage(2023);
				msg.obj = req.getResult();
				Log.i("info", "hello=====" + req.getResult());
				handler.sendMessage(msg);
			}
		}
	}

    class CountdownTask extends AsyncTask<Void, Void, Boolean> {

        private long lastSendTime = 0;

        @Override
        protected Boolean doInBackground(Void... params) {

            // This is the time elapsed since the last recorded SMS. A stored 0 leaves lastSendTime
            // at 0, which sends onPostExecute to the branch that re-enables the button.
            long lastTimeMillis = GolfHousekeeper.defaultPrefs.getLong("last_sms", 0);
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


            // Within 60 s, the label shows the whole seconds left and a new task is chained for
            // the next tick. For example, 15,400 ms elapsed gives 60 - 15 = "45秒后重发验证码". Otherwise
            // the chain ends and the button is re-enabled.
            if (lastSendTime > 0 && lastSendTime < 60 * 1000) {
                // 重新发送倒计时验证码
                sendCodeButton.setText((60 - (lastSendTime / 1000)) + "秒后重发验证码");
                new CountdownTask().execute();
            } else {
                sendCodeButton.setEnabled(true);
                sendCodeButton.setText("重发验证码");
            }

        }

    }
}
