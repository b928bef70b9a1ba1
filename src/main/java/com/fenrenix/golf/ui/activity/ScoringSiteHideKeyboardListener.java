package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ScoringSiteHideKeyboardListener implements View.OnClickListener
{
	final ScoringSiteSelect site;

	
    
	ScoringSiteHideKeyboardListener(ScoringSiteSelect site)
    {
		this.site=site;
    }

    @Override
	public void onClick(View v)
    {
        ((InputMethodManager)site.getSystemService("input_method")).hideSoftInputFromWindow(site.getCurrentFocus().getWindowToken(), 2);
        site.finish();
    }
}
