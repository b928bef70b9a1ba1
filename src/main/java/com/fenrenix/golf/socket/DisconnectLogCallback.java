/*
 * Set on each opened client by SocketConnectCallback, it logs the exception passed when the
 * socket.io connection drops and does nothing else.
 */
package com.fenrenix.golf.socket;

import android.util.Log;

import com.koushikdutta.async.http.socketio.DisconnectCallback;

class DisconnectLogCallback implements DisconnectCallback {

    final SocketService service;

    DisconnectLogCallback(SocketService service) {
        this.service = service;
    }


    @Override
    public void onDisconnect(Exception e) {
        Log.d("socket ", "disconnectCallback :"+e);
    }
}
