/*
 * Calls the hotline number from string resources through the activity held by the logout listener
 * passed in, so it keeps no activity reference of its own.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

/**
*<p>Title: LoginPhoneClickListener</p>
*<p>Description: 拨打电话按钮监听器</p>
*
*/
class LoginPhoneClickListener implements View.OnClickListener
{
	
	final LoginLogoutClickListener holder;

	LoginPhoneClickListener(LoginLogoutClickListener holder)
	{
		this.holder = holder;
	}

	@Override
	public void onClick(View v) 
	{
		holder.activity.callPhone(holder.activity.getResources().getString(R.string.hot_phone_num));
	}
	
}
