/*
 * Logs at debug level the reply array the server sends back for the "send intention" emit issued
 * by SocketService.sendIntention.
 */
package com.fenrenix.golf.socket;

import android.util.Log;

import com.koushikdutta.async.http.socketio.Acknowledge;

import org.json.JSONArray;

class IntentionAcknowledge implements Acknowledge {

    final SocketService service;
    IntentionAcknowledge(SocketService service){
        this.service=service;
    }
    @Override
    public void acknowledge(JSONArray jsonArray) {
        Log.d("socket ", "send intention callback data :" + jsonArray);
    }
}
