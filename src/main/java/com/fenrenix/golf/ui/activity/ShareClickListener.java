/*
 * Opens ShareQrCodeActivity from AboutGolfActivity on click. It passes an _id extra and a type
 * extra set to the fixed string "moreactivity".
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener
{

	final AboutGolfActivity activity;
	
	ShareClickListener(AboutGolfActivity a)
	{
		this.activity = a;
	}

	public void onClick(View arg0)
	{
		Intent intent = new Intent();
		intent.setClass(activity, ShareQrCodeActivity.class);
		intent.putExtra("_id", "");
		intent.putExtra("type", "moreactivity");
     	activity.startActivity(intent);
	}

}
