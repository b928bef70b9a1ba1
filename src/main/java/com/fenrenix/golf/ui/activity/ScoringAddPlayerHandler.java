/*
 * Applies the add-player screen's load results. Message 0 hides the loading view, creates the
 * player adapter on the first load or refreshes it later, and clears isLoading. 10001 closes the
 * async dialog, and 1 does nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ScoringAddPlayerHandler extends Handler {
	final ScoringAddPlayer activity;
	ScoringAddPlayerHandler(ScoringAddPlayer activity)
	{
		this.activity = activity;
	}
	
	@Override
    public void handleMessage(Message msg) 
	{
		switch (msg.what) 
		{
			case 0:
			{
				activity.loadingView.setVisibility(View.INVISIBLE);
				if (activity.playerAdapter == null)
				{
					activity.playerAdapter = activity.new PlayerListAdapter();
					if (activity.friendPlayers.size() > 0)
						activity.nameListView.setAdapter(activity.playerAdapter);
				} else
				{
					activity.playerAdapter.notifyDataSetChanged();
				}
				// isLoading is cleared after the list update, so the next load starts only once
				// this one has been applied.
				activity.isLoading = false;
			}
			break;
			
			case 1:
			{
			}
			break;
			
			case 10001:
			{
				activity.dismissAsyncDialog();
			}
			break;
		}
	}	
}
