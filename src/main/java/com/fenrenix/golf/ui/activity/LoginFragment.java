/*
 * Login screen that signs in by phone and password, or sends a WeChat authorization request. The
 * phone number, the password and the remember-password flag are kept in
 * GolfHousekeeper.defaultPrefs. restoreSavedLogin fills the form from them at view creation and on
 * every resume, and the click listener and password watcher write them back. A password login runs
 * LoginThread off the UI thread, which posts the finished request to handler as message 10001.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.util.StringUtils;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.LoginRequest;
import com.fenrenix.golf.request.MemberInfoRequest;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LoginFragment extends Fragment {

	private View rootView;
	/** 手机输入框 */
	private EditText phoneInput;
	/** 密码 */
	EditText passwordInput;
	/** 登录按钮 */
	private Button loginButton;
	private TextView weixinLoginView;
	private Button rememberPwdButton;

	private TextView forgetPwdView;

	/**
	 * Bound to the looper of the thread that creates the fragment; LoginThread posts its result
	 * here.
	 */
	Handler handler = new LoginResultHandler(this);
	/**
	 * Created and shown when a password login starts.
	 */
	com.fenrenix.golf.ui.util.LoadingDialog progressDialog;

	// IWXAPI 是第三方app和微信通信的openapi接口
	public static IWXAPI weixinApi;

	/**
	 * Creates the WeChat API for the app id and stops with a toast when WeChat is not installed.
	 * Otherwise it registers the app and sends an auth request for the snsapi_userinfo scope; the
	 * reply arrives through the WeChat SDK, not as a return value here.
	 */
	private void loginWithWeixin() {
		weixinApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
		if (!weixinApi.isWXAppInstalled()) {
			Toast.makeText(getActivity(), "请先安装微信应用", Toast.LENGTH_SHORT).show();
			return;
		}
		// 将应用的appId注册到微信
		weixinApi.registerApp("YOUR_WECHAT_APP_ID");
		// 发送授权请求
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo"; // 固定写法
		// The WeChat SDK echoes state back in the auth response so the reply can be matched to
		// this request.
		req.state = "login_state";
		weixinApi.sendReq(req); // 调用接口发送请求
	}

	/**
	 * Remember-password counts as selected when it was never saved. A blank saved phone leaves the
	 * field as it is, but a blank or missing saved password clears the field.
	 */
	private void restoreSavedLogin() {
		boolean isRemember = GolfHousekeeper.defaultPrefs.getBoolean("IS_REMEMBER_PWD", true);
		rememberPwdButton.setSelected(isRemember);

		String phone = GolfHousekeeper.defaultPrefs.getString("Login_Mobile_Number", null);
		if (!StringUtils.isBlank(phone)) {
			phoneInput.setText(phone);
		}
		String pwd = GolfHousekeeper.defaultPrefs.getString("Login_PWD", null);
		if (StringUtils.isBlank(pwd)) {
			passwordInput.setText("");
		} else {
			passwordInput.setText(pwd);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.activity_login_fragment, null);

		// When the host activity was launched with isLogin=true the user goes straight to
		// MainActivity, yet view setup below still runs because nothing returns early.
		boolean isLogin = getActivity().getIntent().getBooleanExtra("isLogin", false);
		if (isLogin) {
			startActivity(new Intent(getActivity(), MainActivity.class));
			getActivity().finish();
		}

		phoneInput = (EditText) rootView.findViewById(R.id.et_login_phone_number);
		passwordInput = (EditText) rootView.findViewById(R.id.et_login_key);
		phoneInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Moves the cursor to the end after every change, including text set by
				// restoreSavedLogin.
				phoneInput.setSelection(s.toString().length());
			}
		});
		
		loginButton = (Button) rootView.findViewById(R.id.bt_login_logged_in);
		weixinLoginView = (TextView) rootView.findViewById(R.id.weixin_login);
		rememberPwdButton = (Button) rootView.findViewById(R.id.remember_pwd_btn);
		forgetPwdView = (TextView) rootView.findViewById(R.id.get_back_pwd_btn);

		// All four views share one id switch in LoginClickListener, so a new clickable view needs
		// its own case there.
		loginButton.setOnClickListener(new LoginClickListener());
		weixinLoginView.setOnClickListener(new LoginClickListener());
		rememberPwdButton.setOnClickListener(new LoginClickListener());
		forgetPwdView.setOnClickListener(new LoginClickListener());

		// Runs before the password watcher is attached, so filling the saved password here causes
		// no write-back.
		restoreSavedLogin();

		passwordInput.addTextChangedListener(new LoginPasswordWatcher());

		rootView.setOnTouchListener(new HideKeyboardOnTouchListener(this));

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads prefs on every resume so the form matches what is stored; by now the watcher is
		// attached and may store the same password again.
		restoreSavedLogin();
		focusPhoneInput();
	}

	/**
	 * Focuses the phone field, puts the cursor after its trimmed text when there is any, and asks
	 * for the soft keyboard.
	 */
	public void focusPhoneInput() {
		phoneInput.requestFocus();
		phoneInput.setFocusable(true);
		phoneInput.setFocusableInTouchMode(true);
		String phone = phoneInput.getText().toString().trim();
		if (phone.length() != 0) {
			phoneInput.setSelection(phone.length());
		}
		InputMethodManager inputManager = (InputMethodManager)
		phoneInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(phoneInput, 0);
	}

	/**
	 * Member info is requested only after a successful login; in both cases the login request is
	 * posted as message 10001.
	 */
	private class LoginThread extends Thread {
		private String phoneNumber;
		private String password;

		private LoginThread(String phoneNumber, String password) {
			this.phoneNumber = phoneNumber;
			this.password = password;
		}

		@Override
		public void run() {
			BaseRequest login = new LoginRequest(phoneNumber, password);
			login.execute();

			if (login.isSuccess()) {
				MemberInfoRequest memberInfoRequest = new MemberInfoRequest();
				memberInfoRequest.execute();
			}

			Message msg = handler.obtainMessage(10001);
			// msg.obj carries the finished LoginRequest so the handler can read its outcome.
			msg.obj = login;
			handler.sendMessage(msg);
		}
	}

	protected class LoginClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.bt_login_logged_in:
				InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(phoneInput.getWindowToken(), 0);
				String phone = phoneInput.getText().toString().trim();
				String password = passwordInput.getText().toString().trim();
				SharedPreferences.Editor editor = GolfHousekeeper.defaultPrefs.edit();
				// The phone number is saved even when the password is empty, so the next visit
				// pre-fills it.
				if (!StringUtils.isBlank(phone)) {
					editor.putString("Login_Mobile_Number", phone);
					editor.commit();
				}
				// Checks the trimmed values, so a password of spaces only is rejected. The trimmed
				// password is sent, while the remember paths store the raw field text.
				if (phone.length() == 0 || password.length() == 0) {
					Toast.makeText(getActivity(), "用户名或密码不能为空", Toast.LENGTH_LONG).show();
					return;
				} else {
					Thread thread = new LoginThread(phone, password);
					// The loading dialog is up before the thread starts.
					progressDialog = com.fenrenix.golf.ui.util.LoadingDialog.show(getActivity());
					progressDialog.show();
					thread.start();
				}
				break;
			case R.id.weixin_login:
				loginWithWeixin();
				break;
			case R.id.remember_pwd_btn:
				rememberPwdButton.setSelected(!rememberPwdButton.isSelected());
				editor = GolfHousekeeper.defaultPrefs.edit();
				String pwd = null;
				// Turning remember on saves the current password text. Turning it off puts null,
				// which SharedPreferences treats as removing Login_PWD.
				if (rememberPwdButton.isSelected()) {
					editor.putBoolean("IS_REMEMBER_PWD", true);
					pwd = passwordInput.getText().toString();
				} else {
					editor.putBoolean("IS_REMEMBER_PWD", false);
				}
				editor.putString("Login_PWD", pwd);
				editor.commit();
				break;
			case R.id.get_back_pwd_btn:
				Intent fpintent = new Intent(getActivity(), FindBackKeySecondActivity.class);
				// Passes the typed phone number on to the password recovery screen.
				fpintent.putExtra("phoneNum", phoneInput.getText().toString().trim());
				startActivity(fpintent);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Saves the password on every edit while remember is selected. An emptied field is not saved,
	 * so deleting every character keeps the previously stored password.
	 */
	public class LoginPasswordWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (!rememberPwdButton.isSelected()) {
				return;
			}
			Editable pwd = passwordInput.getText();
			if (pwd == null || pwd.length() == 0) {
				return;
			}
			SharedPreferences.Editor editor = GolfHousekeeper.defaultPrefs.edit();
			editor.putString("Login_PWD", pwd.toString());
			editor.commit();
		}
	}
}
