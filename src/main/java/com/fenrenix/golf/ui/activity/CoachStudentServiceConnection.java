/*
 * Binding callback that stores the SocketService obtained from the binder in the choose-student
 * activity once the service connects; a disconnect leaves the stored reference unchanged.
 */
package com.fenrenix.golf.ui.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.fenrenix.golf.socket.SocketService;

class CoachStudentServiceConnection implements ServiceConnection {

	final CoachChooseStudentActivity activity;
	
	CoachStudentServiceConnection(CoachChooseStudentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// The binder must be a SocketService.LocalBinder, or the cast throws ClassCastException.
		activity.socketService = ((SocketService.LocalBinder) service).getService();
	}
}
