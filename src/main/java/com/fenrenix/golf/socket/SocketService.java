/*
 * Keeps one socket.io connection for the app and exposes it to in-process callers through
 * LocalBinder. onStartCommand connects with the stored login auth key, and SocketConnectCallback
 * then publishes the client into socketClient, which the emit methods read. Outgoing requests are
 * JSON objects wrapped in one-element arrays, each paired with an acknowledge object. Incoming
 * events come back through ReceiveEventCallback as broadcasts. For the order events they also come
 * back as notifications posted by the notify methods.
 */
package com.fenrenix.golf.socket;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.koushikdutta.async.http.socketio.DisconnectCallback;
import com.koushikdutta.async.http.socketio.ErrorCallback;
import com.koushikdutta.async.http.socketio.EventCallback;
import com.koushikdutta.async.http.socketio.ReconnectCallback;
import com.koushikdutta.async.http.socketio.SocketIOClient;
import com.koushikdutta.async.http.socketio.SocketIORequest;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.ui.activity.CoachChooseStudentActivity;
import com.fenrenix.golf.ui.activity.CoachMyOrderActivity;
import com.fenrenix.golf.ui.activity.StudentResponseCoachMapActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Started and bound service holding one socket.io connection. The callbacks and handler built in
 * onCreate are reused by every connection it opens. socketClient stays null until the connect that
 * onStartCommand begins has completed (and when the server can't be reached), so the emit methods
 * must not be called before isConnected() holds.
 */
public class SocketService extends Service {
    private SocketIORequest socketRequest;
    /**
     * volatile because SocketConnectCallback may write it from the library's callback thread while
     * binder clients read it from their own threads; they then see the new client without extra
     * locking.
     */
    volatile SocketIOClient socketClient;
    /**
     * Created once per service instance; each bind returns this same binder.
     */
    private IBinder binder = new LocalBinder();
    private Handler handler;
    /**
     * These four and handler are filled by initCallbacks in onCreate; SocketConnectCallback reads
     * the error, reconnect and disconnect ones when it configures a client.
     */
    EventCallback eventCallback;
    ErrorCallback errorCallback;
    ReconnectCallback reconnectCallback;
    DisconnectCallback disconnectCallback;

    private SocketListener listener;



    public void setListener(SocketListener listener) {
        this.listener = listener;
    }



    /***score room function ***/
    public void joinScoreRoom(String roomId) {
        // Payload is a one-element array holding {"score_room_id": roomId}; a JSONException from
        // put is only printed, and the emit still goes out.
        JSONObject roomObj = new JSONObject();
        try {
            roomObj.put("score_room_id", roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        socketClient.emit("score join", new JSONArray().put(roomObj), new ScoreJoinAcknowledge(this));
    }

	public void closeScoreRoom(String scoreRoomId){
		JSONObject obj =new JSONObject();
		try {
			obj.put("score_room_id", scoreRoomId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		socketClient.emit("score close", new JSONArray().put(obj),new ScoreCloseAcknowledge(this));
	}

	public void modifyScore(JSONObject scoreData){
		// scoreData is sent as given, as the only element of the array, so the caller builds the
		// whole score object.
		socketClient.emit("score modify",new JSONArray().put(scoreData),new ScoreModifyAcknowledge(this));
	}

    /*** coach map button function  ***/
    public boolean searchCoachs(String searchCondition){
        // Returns false without emitting when there is no live connection or the condition string
        // is empty.
        if(!isConnected())return false;
        if(searchCondition ==""||searchCondition.length()<1)return false;
        // Fields are comma-separated in the order sex, level, age code, seniority code; fewer than
        // four makes the indexing below throw ArrayIndexOutOfBoundsException. A field of "0"
        // leaves that filter out, and any other value must parse as int, or NumberFormatException
        // escapes since only JSONException is caught.
        String[] serachArr=searchCondition.split(",");
        JSONObject obj =new JSONObject();
        try {
            JSONObject qdata =new JSONObject();
            if(!serachArr[0].equals("0")){ //sex
                qdata.put("coach_sex",Integer.parseInt(serachArr[0]));
            }
            if(!serachArr[1].equals("0")){ // coach level
                qdata.put("coach_Level",Integer.parseInt(serachArr[1]));
            }

            if(!serachArr[3].equals("0")){ //  seniority
                JSONObject seniority =new JSONObject();
                int srnVal=Integer.parseInt(serachArr[3]);
                int min =0;
                int max =0;
                // Seniority code maps to a $gte/$lte pair: 1 gives 0 to 3, 2 gives 3 to 6, 3 gives
                // 6 to 9, 4 gives 9 to 12, 5 gives 12 to 100, and any other nonzero code gives 0
                // to 100.
                switch (srnVal){
                    case 1:
                        max=3;
                        break;
                    case 2:
                        min=3;
                        max=6;
                        break;
                    case 3:
                        min=6;
                        max=9;
                        break;
                    case 4:
                        min=9;
                        max=12;
                        break;
                    case 5:
                        min=12;
                        max=100;
                        break;
                    default:
                        max=100;
                        break;
                }
                seniority.put("$gte",min);
                seniority.put("$lte",max);
                qdata.put("seniority",seniority);
            }
            if(!serachArr[2].equals("0")){ //age
                JSONObject birthday =new JSONObject();
                int ageVal=Integer.parseInt(serachArr[2]);
                long minBirth =0;
                long maxBirth =0;
                // Age code picks a birth window; for code 2, minBirth is the timestamp 20 years
                // back and maxBirth 30 years back. An earlier birth has a smaller timestamp, so
                // maxBirth is the lower bound and goes under $gte, while minBirth goes under $lte;
                // code 2 thus matches births 20 to 30 years ago.
                switch (ageVal){
                    case 1:
                        minBirth=timestampYearsAgo(0);
                        maxBirth=timestampYearsAgo(20);
                        break;
                    case 2:
                        minBirth=timestampYearsAgo(20);
                        maxBirth=timestampYearsAgo(30);
                        break;
                    case 3:
                        minBirth=timestampYearsAgo(30);
                        maxBirth=timestampYearsAgo(40);
                        break;
                    case 4:
                        minBirth=timestampYearsAgo(40);
                        maxBirth=timestampYearsAgo(50);
                        break;
                    case 5:
                        minBirth=timestampYearsAgo(50);
                        maxBirth=timestampYearsAgo(100);
                        break;
                    default:minBirth=timestampYearsAgo(0);
                        maxBirth=timestampYearsAgo(100);
                        break;
                }
                birthday.put("$gte",maxBirth);
                birthday.put("$lte",minBirth);
                qdata.put("coach_age",birthday);
            }
            // status is always 1 whatever the filters; fields given as "0" are simply absent from
            // query.
            qdata.put("status",1);
            obj.put("query",qdata);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent even if a JSONException left the query partly built; true means the emit was
        // issued, not that the server replied.
        socketClient.emit("send coachs", new JSONArray().put(obj),new SendCoachsAcknowledge(this));
        return  true;
    }
    // Unix time in seconds of the current moment shifted back by the given number of years
    private long timestampYearsAgo(int years) {
        // Works on the text form: the first four characters of "yyyy-MM-dd HH:mm:ss" are the year,
        // which is swapped for the year minus years while month, day and time stay. The result is
        // parsed back in the default time zone. Example: years 20 with current year Y gives the
        // same month, day and time in year Y-20.
        SimpleDateFormat format1 =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowDateString =format1.format(new Date());
        int yearNum=Integer.parseInt(nowDateString.substring(0,4));
        int newYearNum =yearNum-years;
        String newDate =newYearNum+""+nowDateString.substring(4,nowDateString.length());
        SimpleDateFormat format =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        long t=0;
        try {
            // SimpleDateFormat is lenient by default, so a February 29 carried into a non-leap
            // year rolls to March 1 instead of failing; a ParseException leaves t at 0.
            d = format.parse(newDate);
            t =d.getTime()/1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return t;
    }

    public boolean isConnected() {
        // Needs both a stored client and a live link; a client that has dropped keeps socketClient
        // non-null but makes this false.
        return socketClient != null && socketClient.isConnected();
    }


    public boolean sendIntention(HashMap<String, String> data) {
        if(!isConnected())return false;
        JSONObject obj =new JSONObject();
        try {
            // A key missing from data yields null, and org.json's put with a null value removes
            // the key instead of storing JSON null, so the server gets no such field.
            obj.put("coach_name", data.get("coach_name"));
            obj.put("user_name",data.get("user_name"));
            obj.put("coachId",data.get("coachId"));
            obj.put("userId",data.get("userId"));
            obj.put("content",data.get("content"));
            obj.put("isAgree",true);
            // isAgree is always true. The emit is inside the try, so a JSONException from any put
            // skips it and the method returns false.
            socketClient.emit("send intention", new JSONArray().put(obj),new IntentionAcknowledge(this));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        return  true;
    }

    public boolean sendCoachConfirm(HashMap<String, String> data) {
        if(!isConnected())return false;
        JSONObject obj =new JSONObject();
        try {
            // Keys here are lowercase coachid and userid, unlike the camel-case keys sendIntention
            // reads, so callers must fill data with these exact names.
            obj.put("coachid", data.get("coachid"));
            obj.put("userid",data.get("userid"));
            JSONArray dataJson =new JSONArray().put(obj);
            socketClient.emit("coach send confim", dataJson,new CoachConfirmAcknowledge(this));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return  true;
    }

    public class LocalBinder extends Binder {
        /**
         * Lets a component in the same process that bound to the service call its public methods
         * directly.
         */
        public SocketService getService() {
            return SocketService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before any onStartCommand, so the shared callbacks exist before
        // SocketConnectCallback reads them.
        initCallbacks();
    }

    private void initCallbacks() {
        eventCallback= new ReceiveEventCallback(this);
        errorCallback =new ErrorLogCallback(this);
        reconnectCallback =new ReconnectLogCallback(this);
        disconnectCallback=new DisconnectLogCallback(this);
        handler=new LogHandler(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Null when no login auth has been saved; the request is still built with it.
        String authKey = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);

        try {
            // Server address is protocolHost with port 10010 appended.
            socketRequest =new SocketIORequest(GolfHousekeeper.protocolHost+":10010", authKey);
            // A new request is built on every start, but it is used only when there is no client
            // or it is disconnected. A live connection keeps its original auth key. The connect
            // runs in the background; SocketConnectCallback stores the client once it is open.
            if(socketClient ==null||!socketClient.isConnected()) SocketIOClient.connect(AsyncHttpClient.getDefaultInstance(), socketRequest,new SocketConnectCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("socket ", "onStartCommand  :" + e);
        }
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onStartCommand again and so starts a new connect.
        return START_STICKY;
    }



    public void notifyStudentOrder() {
        NotificationManager mNF = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Tapping opens CoachChooseStudentActivity; FLAG_CANCEL_CURRENT replaces any earlier
        // matching pending intent, and auto-cancel removes the notification on tap.
        PendingIntent mPI = PendingIntent.getActivity(getApplicationContext(), 0, new Intent(this, CoachChooseStudentActivity.class), PendingIntent.FLAG_CANCEL_CURRENT);
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALL);
        @SuppressWarnings( "deprecation")
        Notification notification = new Notification.Builder(this).setSmallIcon(R.drawable.icon).setContentIntent(mPI).setWhen(System.currentTimeMillis()).setAutoCancel(true).setContentTitle("消息提示").setContentText("学员向你发送了一个订单。").getNotification();
        // Assigning defaults replaces any default flags with only the default sound.
        notification.defaults=Notification.DEFAULT_SOUND;
        // Id 1 means a new order notification replaces the previous one rather than stacking.
        mNF.notify(1, notification);
    }
    public void notifyCoachAgreed() {
        NotificationManager mNF = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent mPI = PendingIntent.getActivity(getApplicationContext(), 0, new Intent(this, StudentResponseCoachMapActivity.class), PendingIntent.FLAG_CANCEL_CURRENT);
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALL);
        @SuppressWarnings( "deprecation")
        Notification notification = new Notification.Builder(this).setSmallIcon(R.drawable.icon).setContentIntent(mPI).setWhen(System.currentTimeMillis()).setAutoCancel(true).setContentTitle("消息提示").setContentText("教练已同意你的订单。").getNotification();
        notification.defaults=Notification.DEFAULT_SOUND;
        // Id 2 is shared with notifyStudentAgreed, so whichever of the two is posted last replaces
        // the other in the status bar.
        mNF.notify(2, notification);
    }
    public void notifyStudentAgreed() {
        NotificationManager mNF = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Opens CoachMyOrderActivity when tapped; otherwise the notification is built the same way
        // as in the other two methods.
        PendingIntent mPI = PendingIntent.getActivity(getApplicationContext(), 0, new Intent(this, CoachMyOrderActivity.class), PendingIntent.FLAG_CANCEL_CURRENT);
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALL);
        @SuppressWarnings( "deprecation")
        Notification notification = new Notification.Builder(this).setSmallIcon(R.drawable.icon).setContentIntent(mPI).setWhen(System.currentTimeMillis()).setAutoCancel(true).setContentTitle("消息提示").setContentText("学员已经同意你的服务。").getNotification();
        notification.defaults=Notification.DEFAULT_SOUND;
        mNF.notify(2, notification);
    }
}
