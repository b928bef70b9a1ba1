/*
 * Turns incoming socket.io events into local broadcasts. SocketConnectCallback adds one instance
 * per event, and each instance holds that event's name. The two-argument onEvent passes that name
 * and the payload to the three-argument onEvent, which picks a branch by exact string match. Every
 * matched branch broadcasts an Intent whose action is the event name, so receivers register for
 * those same strings.
 */
package com.fenrenix.golf.socket;

import android.content.Intent;
import android.util.Log;

import com.koushikdutta.async.http.socketio.Acknowledge;
import com.koushikdutta.async.http.socketio.EventCallback;

import org.json.JSONArray;

class ReceiveEventCallback implements EventCallback {

    final SocketService service;
    final String event;
    ReceiveEventCallback(SocketService service){
        this(service, null);
    }
    ReceiveEventCallback(SocketService service, String event){
        this.service=service;
        this.event=event;
    }
    /**
     * androidasync does not tell a callback its event's name, so each listener holds the name it
     * was added for.
     */
    @Override
    public void onEvent(JSONArray jsonArray, Acknowledge acknowledge) {
        onEvent(event, jsonArray, acknowledge);
    }
    /**
     * Names other than the seven below match no branch and are ignored. Only the two modify events
     * carry the payload, as its JSON text under the "score" extra; the close events and the three
     * order events broadcast no data.
     */
    public void onEvent(String s, JSONArray jsonArray, Acknowledge acknowledge) {
        Intent intent;
        if(s.equals("receive coach")){
            Log.d("socket ", "receive coach :" + jsonArray);
            intent =new Intent("receive coach");
            service.sendBroadcast(intent);
            // The three order events also post a status-bar notification through the service after
            // the broadcast.
            service.notifyStudentOrder();
        }else  if(s.equals("receive user")){
            Log.d("socket ", "receive user :" + jsonArray);
            intent =new Intent("receive user");
            service.sendBroadcast(intent);
            service.notifyCoachAgreed();
        }else  if(s.equals("receive coach confim")){
            Log.d("socket ", "receive coach confim:" + jsonArray);
            intent =new Intent("receive coach confim");
            service.sendBroadcast(intent);
            service.notifyStudentAgreed();
        }else  if(s.equals("receive:participant:close")){
            intent =new Intent("receive:participant:close");
            service.sendBroadcast(intent);
        }else  if(s.equals("receive:participant:modify")){
            intent =new Intent("receive:participant:modify");
            intent.putExtra("score",jsonArray.toString());
            service.sendBroadcast(intent);
        }else  if(s.equals("receive:audience:modify")){
            intent =new Intent("receive:audience:modify");
            intent.putExtra("score",jsonArray.toString());
            service.sendBroadcast(intent);
        }else  if(s.equals("receive:audience:close")){
            intent =new Intent("receive:audience:close");
            service.sendBroadcast(intent);
        }
    }
}
