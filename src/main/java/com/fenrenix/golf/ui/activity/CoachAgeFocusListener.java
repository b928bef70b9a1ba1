/*
 * Switches the coach's teaching-age field between raw entry and its display form.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachAgeFocusListener implements View.OnFocusChangeListener
{

	final CoachEditInfoActivity activity;
	
	CoachAgeFocusListener(CoachEditInfoActivity a)
	{
		this.activity = a;
	}

	public void onFocusChange(View v, boolean hasFocus)
	{
		// Gaining focus clears the field, so an earlier entry must be typed again. Losing focus
		// wraps non-empty text, so 5 shows as 教龄5年.
		if(hasFocus){
			activity.ageEdit.setText("");
		}else{
			if(!activity.ageEdit.getText().toString().equals("")){
				activity.ageEdit.setText("教龄"+activity.ageEdit.getText().toString()+"年");
			}
		}
	}

}
