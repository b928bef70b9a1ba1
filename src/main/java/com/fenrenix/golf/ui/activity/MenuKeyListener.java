/*
 * When the menu key arrives while MainActivity's menuPopup is showing, dismisses the popup and
 * consumes the event; all other keys pass through.
 */
package com.fenrenix.golf.ui.activity;

import android.view.KeyEvent;
import android.view.View;

class MenuKeyListener implements View.OnKeyListener
{

	final MainActivity activity;
	
	MenuKeyListener(final MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event)
	{
	   	if (keyCode == KeyEvent.KEYCODE_MENU)
	   	{
	   		if(activity.menuPopup.isShowing())
			{
				activity.menuPopup.dismiss();
				return true;
			}
	    }
		return false;
	}

}
