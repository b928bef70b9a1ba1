/*
 * Closes the site selection screen, first dismissing the soft keyboard if a view there holds
 * focus.
 */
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
        View focus = site.getCurrentFocus();
        // Without a focused view there is no window token to hand over. The flag 2 is
        // InputMethodManager.HIDE_NOT_ALWAYS.
        if (focus != null)
        {
            ((InputMethodManager)site.getSystemService("input_method")).hideSoftInputFromWindow(focus.getWindowToken(), 2);
        }
        site.finish();
    }
}
