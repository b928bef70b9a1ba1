/*
 * Logs at debug level the server's reply array to the "send coachs" query that
 * SocketService.searchCoachs emits.
 */
package com.fenrenix.golf.socket;

import android.util.Log;

import com.koushikdutta.async.http.socketio.Acknowledge;

import org.json.JSONArray;

class SendCoachsAcknowledge implements Acknowledge {

    final SocketService service;
    SendCoachsAcknowledge(SocketService service){
        this.service=service;
    }
    @Override
    public void acknowledge(JSONArray jsonArray) {
        Log.d("socket ", "send coachs callback data :" + jsonArray);
    }
}
