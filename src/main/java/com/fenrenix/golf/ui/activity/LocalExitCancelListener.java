/*
 * Click handler bound to a ScoringSimpleActivity whose onClick body is empty, so a click changes
 * no state.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class LocalExitCancelListener implements View.OnClickListener
{

	final ScoringSimpleActivity activity;
	
	LocalExitCancelListener(ScoringSimpleActivity a)
	{
		this.activity = a;
	}

	public void onClick(View arg0)
	{
	}

}
