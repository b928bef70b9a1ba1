/*
 * Drives the phone registration screen: requesting an SMS code, counting down before another code
 * can be sent, and checking the entered fields before the code is verified. All button clicks go
 * to one listener that switches on the view id. Network calls run on plain threads that report
 * only by sending message codes to the shared handler. Requesting a code also saves the phone
 * number to the config preferences and picks a user type from a first-WeChat flag.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.MemberInfoRequest;
import com.fenrenix.golf.request.PhoneLoginRequest;
import com.fenrenix.golf.request.UserRegisterRequest;
import com.fenrenix.golf.request.VerifyCodeRequest;
import com.fenrenix.golf.util.StringUtils;

public class RegisterFragment extends Fragment {
   /**
    * Every worker thread below reports its result through this one handler by message code.
    */
   private Handler handler = new RegisterCodeHandler(this);
   /**
    * Set to 1 when the first-WeChat flag is on and 2 otherwise, and sent with the SMS request.
    */
   private int userType;
   private Button leftButton;
   private Button rightButton;
   private View rootView;
   private TextView verificationCodeButton;
   EditText passwordInput;
   private EditText confirmPasswordInput;
   private EditText verificationCodeInput;
   private TextView serviceLink;
   EditText phoneInput;
   CheckBox agreementCheckBox;
   private Button nextStepButton;
   private SharedPreferences preferences;
   String phoneNumber;
   String verificationCode;
   FragmentTransaction fragmentTransaction;
   RegisterProfileFragment profileFragment;
   /**
    * Read again from the default preferences each time a code is requested.
    */
   boolean isFirstWeixin = false;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // With a null parent, the layout root's layout params are not resolved against a container.
      this.rootView = inflater.inflate(R.layout.registered_fragment_201510, (ViewGroup)null);
      this.preferences = this.getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
      // The transaction is begun once and kept; a FragmentTransaction can be committed only once.
      this.fragmentTransaction = this.getFragmentManager().beginTransaction();
      this.profileFragment = new RegisterProfileFragment();
      this.initViews();
      this.bindListeners();
      // A touch on the background goes to HideKeyboardTouchListener, which is built around this
      // fragment.
      this.rootView.setOnTouchListener(new HideKeyboardTouchListener(this));
      return this.rootView;
   }

   void initViews() {
      this.leftButton = (Button)this.rootView.findViewById(R.id.left_button);
      this.rightButton = (Button)this.rootView.findViewById(R.id.right_button);
      this.verificationCodeButton = (TextView)this.rootView.findViewById(R.id.et_registered_get_verification_code);
      this.passwordInput = (EditText)this.rootView.findViewById(R.id.et_registered_password);
      this.confirmPasswordInput = (EditText)this.rootView.findViewById(R.id.et_registered_confirm_password);
      this.verificationCodeInput = (EditText)this.rootView.findViewById(R.id.et_registered_verification_code);
      this.phoneInput = (EditText)this.rootView.findViewById(R.id.et_registered_sms_number);
      this.agreementCheckBox = (CheckBox)this.rootView.findViewById(R.id.registered_bt_select);
      this.serviceLink = (TextView)this.rootView.findViewById(R.id.tv_registered_service);
      this.nextStepButton = (Button)this.rootView.findViewById(R.id.bt_registered_nextstep);
   }

   /**
    * Moves focus to the phone field, makes it focusable in touch mode and asks the input method to
    * show the keyboard for it, with no flags.
    */
   public void focusPhoneInput() {
      this.phoneInput.requestFocus();
      this.phoneInput.setFocusable(true);
      this.phoneInput.setFocusableInTouchMode(true);
      ((InputMethodManager)this.phoneInput.getContext().getSystemService("input_method")).showSoftInput(this.phoneInput, 0);
   }

   void bindListeners() {
      // Each view gets its own listener instance, but all of them run the same switch in
      // ButtonClickListener.
      this.serviceLink.setOnClickListener(new RegisterFragment.ButtonClickListener());
      this.verificationCodeButton.setOnClickListener(new RegisterFragment.ButtonClickListener());
      this.nextStepButton.setOnClickListener(new RegisterFragment.ButtonClickListener());
      // Changes to the agreement box go to CheckedSyncListener, which is built around this
      // fragment.
      this.agreementCheckBox.setOnCheckedChangeListener(new CheckedSyncListener(this));
   }

   /**
    * Re-checks the time since the last SMS about once a second. Each run sleeps in the background,
    * then on the UI thread either updates the label and queues another run, or re-enables the
    * button, which ends the chain once 30 seconds have passed.
    */
   class CountdownTask extends AsyncTask<Void, Void, Boolean> {
      long elapsedMillis = 0L;

      protected Boolean doInBackground(Void... params) {
         // A stored time of 0 means no send is recorded, so elapsedMillis stays 0 and the button
         // is enabled again.
         long lastSmsTime = GolfHousekeeper.defaultPrefs.getLong("last_sms", 0L);
         if(lastSmsTime > 0L) {
            this.elapsedMillis = System.currentTimeMillis() - lastSmsTime;
         }

         try {
            Thread.sleep(1000L);
            // Both paths return null, and onPostExecute does not read the result.
            return null;
         } catch (InterruptedException e) {
            return null;
         }
      }

      protected void onPostExecute(Boolean result) {
         // Keeps the send button disabled until 30 seconds have passed since the last SMS
         if(this.elapsedMillis > 0L && this.elapsedMillis < 30000L) {
            RegisterFragment.this.verificationCodeButton.setEnabled(false);
            // Example: 12,400 ms elapsed gives 30 - 12 = 18 seconds left on the label.
            RegisterFragment.this.verificationCodeButton.setText("发送验证码(" + (30L - this.elapsedMillis / 1000L) + "秒)");
            (new RegisterFragment.CountdownTask()).execute(new Void[0]);
         } else {
            RegisterFragment.this.verificationCodeButton.setEnabled(true);
            RegisterFragment.this.verificationCodeButton.setText("发送验证码");
         }

      }
   }

   /**
    * Registers the user and then loads member info. Message 1 reaches the handler only when both
    * requests succeed; any failure ends the thread without sending anything.
    */
   class RegisterThread extends Thread {

      private String name;
      private String icon;
      private String wehatUid;
      private String mobile;
      private String password;
      private int gender;

      public RegisterThread(String name, String icon, String wehatUid, String mobile, String password, int gender) {
         this.name = name;
         this.icon = icon;
         this.wehatUid = wehatUid;
         this.mobile = mobile;
         this.password = password;
         this.gender = gender;
      }

      @Override
      public void run() {
         super.run();
         // Obtained at the start but sent only at the end, after both requests have succeeded.
         Message message = handler.obtainMessage(1);
         BaseRequest registerRequest = new UserRegisterRequest(name,icon,
                 wehatUid,mobile,password,gender);
         registerRequest.execute();
         if (registerRequest.isSuccess()) {
            BaseRequest memberRequest = new MemberInfoRequest();
            memberRequest.execute();
            if (!memberRequest.isSuccess()) {
               return;
            }

         } else {
            return;
         }
         handler.sendMessage(message);
      }
   }

   /**
    * Shared by the service link, the code button and the next-step button, and switches on the id
    * of the clicked view.
    */
   protected class ButtonClickListener implements View.OnClickListener {
      public void onClick(View view) {
         switch(view.getId()) {
            case R.id.bt_registered_nextstep:
               String phone = RegisterFragment.this.phoneInput.getText().toString();
               String code = RegisterFragment.this.verificationCodeInput.getText().toString();
               // Checks run in order: phone, code, password, match, then agreement. The first one
               // that fails shows a toast and stops the click.
               if(StringUtils.isBlank(phone)) {
                  Toast.makeText(RegisterFragment.this.getActivity(), "请输入手机号", Toast.LENGTH_SHORT).show();
                  return;
               }

               if(StringUtils.isBlank(code)) {
                  Toast.makeText(RegisterFragment.this.getActivity(), "请输入验证码", Toast.LENGTH_SHORT).show();
                  return;
               }

               // Both passwords are trimmed before they are compared, so leading and trailing
               // spaces do not count.
               String password = RegisterFragment.this.passwordInput.getText().toString().trim();
               String confirmPassword = RegisterFragment.this.confirmPasswordInput.getText().toString().trim();
               if(StringUtils.isBlank(password)) {
                  Toast.makeText(RegisterFragment.this.getActivity(), "密码不能为空", Toast.LENGTH_SHORT).show();
               } else {
                  if(!password.equals(confirmPassword)) {
                     Toast.makeText(RegisterFragment.this.getActivity(), "密码不一致", Toast.LENGTH_SHORT).show();
                     return;
                  }

                  if(!RegisterFragment.this.agreementCheckBox.isChecked()) {
                     Toast.makeText(RegisterFragment.this.getActivity(), "请选择服务条款", Toast.LENGTH_SHORT).show();
                     return;
                  }

                  // Phone and code go to the verify thread, which reports success or failure to
                  // the handler.
                  new RegisterFragment.VerifyCodeThread(phone, code).start();
               }
               break;
            case R.id.et_registered_get_verification_code:
               ((InputMethodManager)RegisterFragment.this.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(RegisterFragment.this.phoneInput.getWindowToken(), 0);
               String mobile = RegisterFragment.this.phoneInput.getText().toString().trim();
               SharedPreferences.Editor editor = RegisterFragment.this.preferences.edit();
               editor.putString("phone", mobile);
               // commit() writes the number synchronously before the send thread starts, so it is
               // stored whatever the request returns.
               editor.commit();
               RegisterFragment.this.isFirstWeixin = GolfHousekeeper.defaultPrefs.getBoolean("isfirstweixin", false);
               if(RegisterFragment.this.isFirstWeixin) {
                  RegisterFragment.this.userType = 1;
               } else {
                  RegisterFragment.this.userType = 2;
               }

               Thread sendThread = RegisterFragment.this.new SendCodeThread(mobile, RegisterFragment.this.userType);
               sendThread.start();
               break;
            case R.id.left_button:
               Toast.makeText(RegisterFragment.this.getActivity(), "点击返回", Toast.LENGTH_SHORT).show();
               RegisterFragment.this.getActivity().finish();
               break;
            case R.id.tv_registered_service:
               Intent intent = new Intent(RegisterFragment.this.getActivity(), UserServiceActivity.class);
               RegisterFragment.this.startActivity(intent);
         }

      }
   }

   /**
    * Checks the code off the UI thread and sends exactly one of two empty messages, for success or
    * for failure.
    */
   private class VerifyCodeThread extends Thread {
      private String mobile;
      private String code;

      private VerifyCodeThread(String mobile, String code) {
         this.mobile = mobile;
         this.code = code;
      }

      public void run() {
         BaseRequest request = new VerifyCodeRequest(this.mobile, this.code);
         request.execute();
         if(request.isSuccess()) {
            // The char literals widen to int message codes for the handler.
            RegisterFragment.this.handler.sendEmptyMessage('\u2715');
         } else {
            RegisterFragment.this.handler.sendEmptyMessage('\u2716');
         }

      }
   }

   /**
    * Requests an SMS code. A WeChat-bound number sends 10004 and skips the success path; a success
    * sends 10001 and records the send time; any other failure sends nothing.
    */
   private class SendCodeThread extends Thread {
      private String mobile;
      private int wechat;

      private SendCodeThread(String tel, int wechat) {
         this.mobile = tel;
         this.wechat = wechat;
      }

      public void run() {
         PhoneLoginRequest sendCodeRequest = new PhoneLoginRequest(mobile, wechat);
         sendCodeRequest.execute();
         // The bound check comes first, so a bound number never reaches the success branch even
         // when the request succeeds.
         if(sendCodeRequest.isWechatBound()) {
            RegisterFragment.this.handler.sendEmptyMessage(10004);
         } else if(sendCodeRequest.isSuccess()) {
            RegisterFragment.this.handler.sendEmptyMessage(10001);
            GolfHousekeeper.recordSmsTime();
         }

      }
   }
}
