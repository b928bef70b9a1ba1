/*
 * Completes the connect that SocketService.onStartCommand starts. On success it publishes the
 * client to the service and adds the event listeners. It then sets the service's shared reconnect,
 * disconnect and error callbacks and announces readiness with a "successful" broadcast.
 */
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
        // A failed connect is only logged: socketClient is left unchanged, no listeners are added
        // and no "successful" broadcast is sent.
        if (e != null || socketIOClient == null) {
            return;
        }
        service.socketClient = socketIOClient;
        // Each of the seven events gets a callback that holds its name, which tells them apart.
        socketIOClient.addListener("receive coach",new ReceiveEventCallback(service,"receive coach"));
        socketIOClient.addListener("receive user",new ReceiveEventCallback(service,"receive user"));
        socketIOClient.addListener("receive coach confim",new ReceiveEventCallback(service,"receive coach confim"));
        socketIOClient.addListener("receive:participant:close",new ReceiveEventCallback(service,"receive:participant:close"));
        socketIOClient.addListener("receive:participant:modify",new ReceiveEventCallback(service,"receive:participant:modify"));
        socketIOClient.addListener("receive:audience:close",new ReceiveEventCallback(service,"receive:audience:close"));
        socketIOClient.addListener("receive:audience:modify",new ReceiveEventCallback(service,"receive:audience:modify"));
        // These three are the instances built once in SocketService.onCreate, so every client the
        // service opens shares them.
        socketIOClient.setReconnectCallback(service.reconnectCallback);
        socketIOClient.setDisconnectCallback(service.disconnectCallback);
        socketIOClient.setErrorCallback(service.errorCallback);
        // Sent last, after socketClient is set and the listeners are in place, so a receiver
        // reacting to it can emit through the service.
        Intent intent =new Intent("successful");
        service.sendBroadcast(intent);
    }
}
