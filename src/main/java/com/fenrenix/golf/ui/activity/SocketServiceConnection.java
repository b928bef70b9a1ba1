/*
 * On connect, unwraps the SocketService.LocalBinder and stores the service in the activity's
 * socketService field. A disconnect leaves that field unchanged, so it still holds the earlier
 * service.
 */
package com.fenrenix.golf.ui.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.fenrenix.golf.socket.SocketService;

class SocketServiceConnection implements ServiceConnection {
	
	final StudentResponseCoachMapActivity activity;
	
	SocketServiceConnection(StudentResponseCoachMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
		this.activity.socketService = ((SocketService.LocalBinder) iBinder).getService();
	}

	@Override
	public void onServiceDisconnected(ComponentName componentName) {
	}
}
