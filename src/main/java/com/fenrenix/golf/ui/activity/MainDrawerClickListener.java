/*
 * Opens the home screen's side drawer from its start edge when a user is logged in. Otherwise it
 * shows a prompt whose single confirm button is wired to a LoginClickListener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.Gravity;
import android.view.View;

import com.fenrenix.golf.GolfHousekeeper;

/**
 * 主页侧边栏点击事件
 * 
 *
 */
class MainDrawerClickListener implements View.OnClickListener{
	
	final MainActivity activity;
	
	MainDrawerClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {

		//在登陆后，才可以打开侧边栏，没有登陆时，点击给出弹框提示。
		
		if(GolfHousekeeper.isLoggedIn()){
			
			activity.drawerLayout.openDrawer(Gravity.START);
		
		}else{
			
			activity.showCustomDialog(activity, "提示", "请您先登录", "确定", null, new LoginClickListener(this), null);
		}
	}

}
