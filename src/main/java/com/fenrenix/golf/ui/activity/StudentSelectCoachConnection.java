/*
 * Binds the coach map screen to the socket service and stores the service from its binder once
 * connected. A coach search with conStr starts only if the socket is connected and conStr is not
 * null and not empty. Disconnection is ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.fenrenix.golf.socket.SocketService;

class StudentSelectCoachConnection implements ServiceConnection {
	final StudentSelectCoachMapActivity activity;

	StudentSelectCoachConnection(StudentSelectCoachMapActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// The binder must be a SocketService.LocalBinder, or this cast throws ClassCastException.
		activity.socketService = ((SocketService.LocalBinder) service)
				.getService();

		if (activity.socketService.isConnected()
				&& activity.conStr != null
				&& activity.conStr.length() >= 1) {
			activity.socketService.searchCoachs(activity.conStr);
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {

	}

}
