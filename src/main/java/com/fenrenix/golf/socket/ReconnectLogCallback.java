/*
 * Set on each opened client by SocketConnectCallback, it only writes a debug log line when the
 * library reports a reconnect.
 */
package com.fenrenix.golf.socket;

import android.util.Log;

import com.koushikdutta.async.http.socketio.ReconnectCallback;

class ReconnectLogCallback implements ReconnectCallback {

    final SocketService service;

    ReconnectLogCallback(SocketService service) {
        this.service = service;
    }

    @Override
    public void onReconnect() {
        Log.d("socket ", "reconnectCallback ======");
    }

}
