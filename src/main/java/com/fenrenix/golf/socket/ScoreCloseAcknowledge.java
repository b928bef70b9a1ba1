/*
 * Acknowledge passed with the "score close" emit from SocketService.closeScoreRoom; it receives
 * the server's reply and takes no action.
 */
package com.fenrenix.golf.socket;

import com.koushikdutta.async.http.socketio.Acknowledge;

import org.json.JSONArray;

class ScoreCloseAcknowledge implements Acknowledge {

    final SocketService service;
    ScoreCloseAcknowledge(SocketService service){
        this.service=service;
    }
    @Override
    public void acknowledge(JSONArray jsonArray) {
    }
}
