/*
 * Acknowledge passed with the "score modify" emit from SocketService.modifyScore; it receives the
 * server's reply and does nothing with it.
 */
package com.fenrenix.golf.socket;

import com.koushikdutta.async.http.socketio.Acknowledge;

import org.json.JSONArray;

class ScoreModifyAcknowledge implements Acknowledge {

    final SocketService service;
    ScoreModifyAcknowledge(SocketService service){
        this.service=service;
    }
    @Override
    public void acknowledge(JSONArray jsonArray) {
    }
}
