/*
 * Connects StudentCoachDetailActivity to SocketService. On connect it takes the service from the
 * local binder, installs ActivitySocketListener and sets bound; on disconnect it clears bound.
 */
package com.fenrenix.golf.ui.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.fenrenix.golf.socket.SocketService;

class CoachServiceConnection implements ServiceConnection {
	final StudentCoachDetailActivity activity;
	
	CoachServiceConnection(StudentCoachDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		// The cast requires the binder to be a SocketService.LocalBinder.
		activity.socketService = ((SocketService.LocalBinder) binder).getService();
		activity.socketService.setListener(new ActivitySocketListener(this));
		// bound is set last, after the listener is in place.
		activity.bound = true;
	}
	
	@Override
	public void onServiceDisconnected(ComponentName name) {
		activity.bound = false;
	}
}
