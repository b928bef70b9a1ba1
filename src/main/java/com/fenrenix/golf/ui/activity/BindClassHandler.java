/*
 * Main-thread handler for CoachStudentBindClassActivity. Message code 1001 dismisses the async
 * dialog, reports RESULT_OK to the calling activity and finishes the screen. Every other code is
 * ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

class BindClassHandler extends Handler
{

	final CoachStudentBindClassActivity activity;
	
	BindClassHandler(CoachStudentBindClassActivity a)
	{
		this.activity = a;
	}

	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		
		switch(msg.what) {
		case 1001:
		{
			activity.dismissAsyncDialog();
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			break;
		}
		}
	}

}
