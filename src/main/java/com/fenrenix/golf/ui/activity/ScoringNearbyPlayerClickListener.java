/*
 * On a tap, creates a NearbyPlayersThread bound to the ScoringNearbyPlayer instance, registers it
 * with the waiting dialog, then starts it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

class ScoringNearbyPlayerClickListener implements View.OnClickListener
{
	final ScoringNearbyPlayer player;	

   
    ScoringNearbyPlayerClickListener(ScoringNearbyPlayer player)
    {
    	this.player = player;
    }
    
    
	@Override
	public void onClick(View v)
	{
        final Thread t = player.new NearbyPlayersThread();
        player.startThreadDialog(R.string.common_waiting_please, t);
        t.start();
	}
}
