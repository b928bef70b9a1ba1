/*
 * Handles a click on the login screen by showing a two-button confirm dialog that asks whether to
 * dial the number. Both the confirm and cancel listeners are built with this listener instance.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

 class LoginLogoutClickListener implements View.OnClickListener
{

	LoginLogoutClickListener(LoginActivity loginActivity)
	{
	    this.activity = loginActivity;
	}
    public void onClick(View view)
    {
    	View.OnClickListener clickConfirm=new LoginPhoneClickListener(this);//处理事件（确定按钮）
    	View.OnClickListener clickCancel=new NoOpCancelClickListener(this);
    	activity.showConfirmDialog(activity, "提示", "确定呼出号码？", "确定", "取消", clickConfirm, clickCancel);
    }

    final LoginActivity activity;
}
