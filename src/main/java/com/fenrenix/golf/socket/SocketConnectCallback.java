package com.fenrenix.golf.socket;

import android.content.Intent;
import android.util.Log;

import com.koushikdutta.async.http.socketio.ConnectCallback;
import com.koushikdutta.async.http.socketio.SocketIOClient;

class SocketConnectCallback implements ConnectCallback {

    final SocketService service;

    SocketConnectCallback(SocketService service) {
        this.service = service;
    }

    @Override
    public void onConnectCompleted(Exception e, SocketIOClient socketIOClient) {
        Log.d("socket ", "onConnectCompleted :" + e);
        // All seven events share the one callback, which tells them apart by name.
        socketIOClient.addListener("receive coach",service.eventCallback);
        socketIOClient.addListener("receive user",service.eventCallback);
        socketIOClient.addListener("receive coach confim",service.eventCallback);
        socketIOClient.addListener("receive:participant:close",service.eventCallback);
        socketIOClient.addListener("receive:participant:modify",service.eventCallback);
        socketIOClient.addListener("receive:audience:close",service.eventCallback);
        socketIOClient.addListener("receive:audience:modify",service.eventCallback);
        socketIOClient.setReconnectCallback(service.reconnectCallback);
        socketIOClient.setDisconnectCallback(service.disconnectCallback);
        socketIOClient.setErrorCallback(service.errorCallback);
        Intent intent =new Intent("successful");
        service.sendBroadcast(intent);
    }
}
