/*
 * Normalises the amount typed into the activity's rewardEdit field: at most two decimal places, a
 * "0" added before a lone ".", and no leading zero before a digit.
 */
package com.fenrenix.golf.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class DecimalTextWatcher implements TextWatcher{

	final CircuseeFriendDetailActivity activity;
	
	DecimalTextWatcher(final CircuseeFriendDetailActivity activity)
	{
		this.activity = activity;
	}
	
	 public void onTextChanged(CharSequence s, int start, int before, int count) 
	 {
		    if(s.toString().contains(".")) 
		    {
		    	// Counts the characters after the dot: "12.345" gives 6 - 1 - 2 = 3, so it is cut
		    	// to "12.34" and the cursor moves to the end.
		    	if(s.length() -1 - s.toString().indexOf(".") > 2)
		    	{
		    		s =s.toString().subSequence(0,
		    				s.toString().indexOf(".") + 3);
		    		activity.rewardEdit.setText(s);
		    		activity.rewardEdit.setSelection(s.length());
		    	}
		    }
		    if(s.toString().trim().substring(0).equals("."))
		    {
		    	s = "0" + s;
		    	activity.rewardEdit.setText(s);
		    	activity.rewardEdit.setSelection(2);
		    }
		    
		    // "05" becomes "0". "0." passes because its second character is the dot, which also
		    // covers the "0." produced just above.
		    if(s.toString().startsWith("0")
		    		&& s.toString().trim().length() > 1)
		    {
		    	if(!s.toString().substring(1, 2).equals("."))
		    	{
		    		activity.rewardEdit.setText(s.subSequence(0, 1));
			    	activity.rewardEdit.setSelection(1);
		    		return;
		    	}
		    }
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
	            int after) 
	{

	}

	public void afterTextChanged(Editable s)
	{

	}
	
}
