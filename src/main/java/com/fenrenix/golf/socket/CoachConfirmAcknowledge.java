/*
 * Logs, at debug level, the reply array the server returns for the "coach send confim" emit made
 * by SocketService.sendCoachConfirm.
 */
package com.fenrenix.golf.socket;

import android.util.Log;

import com.koushikdutta.async.http.socketio.Acknowledge;

import org.json.JSONArray;

class CoachConfirmAcknowledge implements Acknowledge {

    final SocketService service;
    CoachConfirmAcknowledge(SocketService service){
        this.service=service;
    }
    @Override
    public void acknowledge(JSONArray jsonArray) {
        Log.d("socket ", "send intention callback data :" + jsonArray);
    }
}
