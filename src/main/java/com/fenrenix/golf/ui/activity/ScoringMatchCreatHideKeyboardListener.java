/*
 * Click listener that, while the password dialog is showing, hides the soft keyboard and closes
 * the dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ScoringMatchCreatHideKeyboardListener implements View.OnClickListener {
	final ScoringMatchCreatActivity activity;

	ScoringMatchCreatHideKeyboardListener(ScoringMatchCreatActivity scoringmatchcreatactivity) {
		activity = scoringmatchcreatactivity;
	}

	@Override
	public void onClick(View v) {
		// When the dialog is not showing the click does nothing.
		if(activity.passwordDialog.isShowing()){
			InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);  
	        if (imm.isActive()) {  
	            // Uses the clicked view's window token, since the keyboard belongs to that window.
	            imm.hideSoftInputFromWindow(v.getApplicationWindowToken() , 0);    
	        }
	        
	        activity.passwordDialog.dismiss();
		}
	}
}
