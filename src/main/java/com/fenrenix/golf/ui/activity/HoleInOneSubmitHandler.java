/*
 * Turns submission result messages for HoleInOneApplicantDetailActivity into toasts, and on
 * success sets a result and finishes the activity. Cases 1002 and 1001 both dismiss the progress
 * dialog first and read obj as a status string.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class HoleInOneSubmitHandler extends Handler
{

	final HoleInOneApplicantDetailActivity activity;
	
	HoleInOneSubmitHandler(final HoleInOneApplicantDetailActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) 
	{
		switch(msg.what)
		{
			case 1002:
				activity.dismissAsyncDialog();
				// A null obj shows a network-failure toast and ends the case. Otherwise obj is
				// compared against the strings "200" and "500", so any other value only dismisses
				// the dialog.
				if(msg.obj == null)
				{
					Toast.makeText(activity.getApplicationContext(), "网络访问失败", Toast.LENGTH_SHORT).show();
					break;
				}
				if(msg.obj.equals("200"))
				{
					Toast.makeText(activity.getApplicationContext(), "投保成功", Toast.LENGTH_SHORT).show();
					Intent intent=new Intent();
					// Result code 1 is returned here, while case 1001 returns Activity.RESULT_OK,
					// so the two cases give the caller different codes.
					activity.setResult(1,intent);
					activity.finish();
				}
				if(msg.obj.equals("500"))
				{
					Toast.makeText(activity.getApplicationContext(), "投保失败", Toast.LENGTH_SHORT).show();
				}
				break;
			case 1001:
				activity.dismissAsyncDialog();
				if(msg.obj == null)
				{
					Toast.makeText(activity.getApplicationContext(), "网络访问失败", Toast.LENGTH_SHORT).show();
					break;
				}
				if(msg.obj.equals("200"))
				{
					Toast.makeText(activity.getApplicationContext(), "修改成功", Toast.LENGTH_SHORT).show();
					Intent intent=new Intent();
					activity.setResult(Activity.RESULT_OK,intent);
					activity.finish();
				}
				if(msg.obj.equals("500"))
				{
					Toast.makeText(activity.getApplicationContext(), "修改失败", Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}

}
