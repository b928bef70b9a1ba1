/*
 * Acknowledge given to the "score join" emit in SocketService.joinScoreRoom; the reply array
 * reaches it and nothing is done.
 */
package com.fenrenix.golf.socket;

import com.koushikdutta.async.http.socketio.Acknowledge;

import org.json.JSONArray;

class ScoreJoinAcknowledge implements Acknowledge {

    final SocketService service;
    ScoreJoinAcknowledge(SocketService service){
        this.service=service;
    }
    @Override
    public void acknowledge(JSONArray jsonArray) {
    }
}
