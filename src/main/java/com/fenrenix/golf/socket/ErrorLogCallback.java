/*
 * Set on each opened client by SocketConnectCallback; writes the socket.io error string to the
 * debug log and takes no other action.
 */
package com.fenrenix.golf.socket;

import android.util.Log;

import com.koushikdutta.async.http.socketio.ErrorCallback;

class ErrorLogCallback implements ErrorCallback {

    final SocketService service;

    ErrorLogCallback(SocketService service) {
        this.service = service;
    }

    @Override
    public void onError(String error) {
        Log.d("socket ", "errorCallback :" + error);
    }
}
