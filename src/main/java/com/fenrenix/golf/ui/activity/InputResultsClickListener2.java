/*
 * Implements View.OnClickListener for an InputResultsActivity, which it keeps in a final field.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class InputResultsClickListener2 implements View.OnClickListener
{

	final InputResultsActivity activity;
	
	InputResultsClickListener2(final InputResultsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		
	}

}
