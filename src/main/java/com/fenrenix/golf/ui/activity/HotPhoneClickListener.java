/*
 * Starts the call intent built by IntentUtils for the hotline number stored in string resources,
 * whenever the bound view on the change phone screen is clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

import com.fenrenix.golf.R;
import com.fenrenix.golf.util.IntentUtils;

/**
* <p>Title: HotPhoneClickListener</p>
* <p>Description: 拨打热线电话点击监听器</p>
* 
*/
class HotPhoneClickListener implements View.OnClickListener
{
	
	final ChangPhoneActivity activity;

	HotPhoneClickListener(ChangPhoneActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		Intent intent = IntentUtils.getCallIntent(activity.getResources().getString(R.string.hot_phone_num));
		activity.startActivity(intent);
	}
	
}
