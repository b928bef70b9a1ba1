/*
 * Receives the bound SocketService for ScoringSimpleActivity by storing the service from its local
 * binder in the activity's socketService field.
 */
package com.fenrenix.golf.ui.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.fenrenix.golf.socket.SocketService;

class ScoringSimpleServiceConnection implements ServiceConnection {
    final ScoringSimpleActivity activity;

    ScoringSimpleServiceConnection(ScoringSimpleActivity activity) {
        this.activity = activity;
    }

        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast requires the bound service to return a SocketService.LocalBinder; any other
            // binder would throw ClassCastException here.
            SocketService.LocalBinder binder = (SocketService.LocalBinder)service;
            activity.socketService = binder.getService();
        }

        public void onServiceDisconnected(ComponentName name) {
        }
}
