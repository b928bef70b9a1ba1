/*
 * Drives the phone registration steps from server result codes. A sent code starts the countdown,
 * and a wrong code or an already registered number gets a toast. A verified code either registers
 * a first-time WeChat user at once or moves the login screen on to its third fragment. Code 1 ends
 * the WeChat registration and reopens the home screen.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.rong.RongCloudEvent;

//注册流程回调

class RegisterCodeHandler extends Handler {
	final RegisterFragment  fragment;
	RegisterCodeHandler (RegisterFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 10001:
            fragment.new CountdownTask().execute();
            Toast.makeText(fragment.getActivity(), "验证码已发送",Toast.LENGTH_SHORT).show();
            break;

		case 10006:
            Toast.makeText(fragment.getActivity(), "验证码错误",Toast.LENGTH_SHORT).show();
            break;

		case 10004:
            Toast.makeText(fragment.getActivity(), "您已经注册过了请直接登录",Toast.LENGTH_SHORT).show();
            break;


		case 10005:
            fragment.phoneNumber = fragment.phoneInput.getText().toString().trim();
            fragment.verificationCode = fragment.passwordInput.getText().toString().trim();

            // 保存注册的个人信息
            SharedPreferences registerPrefs = fragment.getActivity().getSharedPreferences("registerinfo", Context.MODE_PRIVATE);
            // 写入注册输入的信息
            registerPrefs.edit().putString("registerNumber", fragment.phoneNumber).putString("registerPassword", fragment.verificationCode).commit();

            // 1、如果是微信登录注册，验证完手机号及验证码后，直接进去创建帐户
            fragment.isFirstWeixin = GolfHousekeeper.defaultPrefs.getBoolean("isfirstweixin", false);
            if (fragment.isFirstWeixin) {
                String nickName = GolfHousekeeper.defaultPrefs.getString(
                        "weixinnickname", null);
                String imgUrl = GolfHousekeeper.defaultPrefs.getString(
                        "weixinheadimgurl", null);
                int sex = GolfHousekeeper.defaultPrefs.getInt(
                        "weixinsex", 0);
                String unionId = GolfHousekeeper.defaultPrefs.getString(
                        "weixinunionid", null);
                fragment.new RegisterThread(nickName,imgUrl,unionId,fragment.phoneNumber,fragment.verificationCode,sex).start();
                // Returning here skips the fragment switch below.
                return;
            }

            // 2、非微信登录注册，提交手机号和验证码后到注册页
            // 切换到第三步界面
            FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
            // The profile fragment is appended only when the list holds exactly two fragments, so
            // repeated messages do not add it twice, and it is added to the container only once.
            // Fragments 0 and 1 are hidden and fragment 2 is shown in one transaction.
            if (LoginActivity.fgs.size() == 2) {
                LoginActivity.fgs.add(fragment.profileFragment);
            }
            if (!LoginActivity.fgs.get(2).isAdded()) {
                transaction.add(R.id.login_linearlayout, LoginActivity.fgs.get(2));
            }
            transaction.hide(LoginActivity.fgs.get(0));
            transaction.hide(LoginActivity.fgs.get(1));
            transaction.show(LoginActivity.fgs.get(2));
            transaction.commit();


			break;

		case 1:


            // 1、首次微信登录流程
            SharedPreferences.Editor editor = GolfHousekeeper.defaultPrefs.edit();
            // Clearing the flag sends later 10005 messages down the fragment-switch path.
            editor.putBoolean("isfirstweixin", false);
            editor.commit();

            RongCloudEvent.getInstance().disconnect();
            Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
            // CLEAR_TOP removes activities above an existing MainActivity, and the current
            // activity is finished as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            fragment.startActivity(intent);
            fragment.getActivity().finish();
			break;

		}

	}

}
