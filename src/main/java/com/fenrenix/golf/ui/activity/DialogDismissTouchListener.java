/*
 * Closes the order state screen's popup menu on any touch of the bound view, but only while that
 * popup is showing.
 */
package com.fenrenix.golf.ui.activity;

import android.view.MotionEvent;
import android.view.View;

/**
* <p>Title: DialogDismissTouchListener</p>
* <p>Description: 弹出框隐藏触摸监听器</p>
* 
*/
class DialogDismissTouchListener implements View.OnTouchListener
{
	
	final StudentOrderStateActivity activity;

	DialogDismissTouchListener(StudentOrderStateActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		if(activity.morePopup != null && activity.morePopup.isShowing())
		{
			activity.morePopup.dismiss();
			// Clearing the field makes the null check skip later touches until a new popup is
			// assigned.
			activity.morePopup = null;
		}
		// Returning false leaves the touch unconsumed, so the view still handles it normally.
		return false;
	}
	
}
