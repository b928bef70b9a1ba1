/*
 * Copies the activity's friend players into historyPlayers, then posts an empty what=0 message to
 * the activity's handler.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Message;

class ScoringAddPlayerThread extends Thread{

	final ScoringAddPlayer activity;
	
	ScoringAddPlayerThread(ScoringAddPlayer activity){
		this.activity=activity;
	}
	
	public void run(){
		Message message = new Message();
		message.what = 0;
		// Assigned before the message is sent, so the handler already sees the new list when it
		// runs.
		activity.historyPlayers=activity.friendPlayers;
	    activity.handler.sendMessage(message);
	}
}
