/*
 * OK click of the team-change number hint; the click does nothing, and the screen reference goes
 * unused.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class TeamChangeNumberHintOkClickListener implements View.OnClickListener
{
	final TeamChangeActivity activity;
	
    
	TeamChangeNumberHintOkClickListener(TeamChangeActivity teamChangeActivity)
    {
		activity=teamChangeActivity;
    }
	
	@Override
	public void onClick(View v)
	{
	}
}
