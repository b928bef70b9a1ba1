/*
 * Hands the bound SocketService to the match details activity: once the binding connects, the
 * binder is cast to SocketService.LocalBinder and its service is stored in the activity's
 * socketService field.
 */
package com.fenrenix.golf.ui.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.fenrenix.golf.socket.SocketService;

class MatchDetailsServiceConnection implements ServiceConnection {
	final CircuseeMatchDetailsActivity activity;

	MatchDetailsServiceConnection(CircuseeMatchDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName cName, IBinder binder) {
		SocketService.LocalBinder localBinder = (SocketService.LocalBinder) binder;
		activity.socketService = localBinder.getService();
	}

	/**
	 * Disconnection leaves socketService holding its previous value.
	 */
	@Override
	public void onServiceDisconnected(ComponentName name) {
	}
}
