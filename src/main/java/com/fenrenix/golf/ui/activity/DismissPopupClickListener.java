/*
 * Hides the soft keyboard tied to the given text field and then dismisses the tag screen's dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
* <p>Title: DismissPopupClickListener</p>
* <p>Description: 隐藏弹出框点击监听器</p>
* 
*/
class DismissPopupClickListener implements View.OnClickListener
{
	
	final SelTagActivity activity;
	final EditText text;

	DismissPopupClickListener(SelTagActivity activity, EditText text)
	{
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void onClick(View v) 
	{
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);  
		// The field's window token tells the input manager which window's keyboard to hide; the 0
		// passes no extra hide flags.
		imm.hideSoftInputFromWindow(text.getWindowToken(), 0);
		activity.dialog.dismiss();
	}
	
}
