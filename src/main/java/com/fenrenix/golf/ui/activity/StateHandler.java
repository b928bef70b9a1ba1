/*
 * Handler for the coach order state screen that acts only on message 10003, storing the Bitmap
 * from obj as the head image.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class StateHandler extends Handler{

	final CoachOrderStateActivity activity;

	StateHandler(CoachOrderStateActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg){
		if(msg.what == 10003){
			activity.headBitmap = (Bitmap)msg.obj;
			// A null bitmap leaves the photo view unchanged, but the async dialog is still
			// dismissed.
			if(activity.headBitmap != null){
				activity.userPhoto.setImageBitmap(activity.headBitmap);
			}
			activity.dismissAsyncDialog();
		}
	}
}
