/*
 * Runs on the handler's thread to mark a follow button as done when message 999 arrives; its toast
 * uses the context of the favorites adapter passed in.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.R;

class FavoriteFollowHandler extends Handler{

	final CircuseeMyFavoriteActivity.FavoriteAdapter holder;

	FavoriteFollowHandler(CircuseeMyFavoriteActivity.FavoriteAdapter holder){
		this.holder = holder;
	}

	@Override
	public void handleMessage(Message msg){
		super.handleMessage(msg);
		int type = msg.what;
		View target;
		TextView textAdd;
		// Message 999 must carry the tapped follow button as its obj, which is cast to TextView;
		// any other what falls to the empty default and changes nothing.
		switch(type){
			case 999://添加关注回调
				target = (View)msg.obj;
				textAdd = (TextView)target;
				Toast.makeText(holder.context, "", Toast.LENGTH_SHORT).show();
				//更改关注按钮UI
				textAdd.setBackgroundResource(R.drawable.item_addfriendfromcontact_lv_righttxt_yes);
				textAdd.setTextColor(Color.parseColor(""));
				textAdd.setText("");
				// Made unclickable so the same row cannot send the follow again.
				textAdd.setClickable(false);
				break;
			default:
				break;
		}
	}
}
