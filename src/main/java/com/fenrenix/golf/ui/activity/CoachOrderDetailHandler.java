/*
 * Handles messages for the order detail screen on the thread that owns the handler. Code 10001
 * carries a head photo bitmap to display, and code 10002 reports that the order was not found.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class CoachOrderDetailHandler extends Handler
{
	
	final CoachOrderDetailActivity activity;

	CoachOrderDetailHandler(CoachOrderDetailActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch(msg.what)
		{
			case 10001:
				activity.headBitmap  = (Bitmap) msg.obj;
				// A null bitmap still overwrites the stored field but leaves the current image
				// unchanged.
				if(activity.headBitmap!= null)
				{
					activity.userPhoto.setImageBitmap(activity.headBitmap);
				}
				break;
				
			case 10002:
				// Once the order has been evaluated, the screen finishes with its result instead
				// of showing the not-found dialog.
				if(!activity.hasEvaluated)
				{
					OrderNotFoundConfirmListener cb = new OrderNotFoundConfirmListener(this);  
					activity.showConfirmDialog(activity,"温馨提示", "订单不存在，请重新选择",cb);
				}
				else
				{
					activity.finishWithResult();
				}
				break;
		}
	}
	
}
