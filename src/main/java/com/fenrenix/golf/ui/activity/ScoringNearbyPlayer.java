/*
 * Lists nearby players and refreshes the nearby data from a location request every time the
 * activity resumes. onResume starts NearbyPlayersThread behind a waiting dialog; on success the
 * thread posts message 10000, carrying LocationRequest's cached result, to NearbyPlayerHandler.
 * The list view is bound to players, while the intent's "playernearbyPlayers" extra goes into
 * nearbyPlayers.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.ListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.LocationRequest;
import com.fenrenix.golf.adapter.NearbyPlayerAdapter;

import java.util.ArrayList;

public class ScoringNearbyPlayer extends BaseActivity {
    
    private ListView playerList;
    private Button confirmButton;
    ArrayList<String> players = new ArrayList<String>();
    ArrayList<String> nearbyPlayers = new ArrayList<String>();
    ArrayList<String> pendingPlayers = new ArrayList<String>();

    private Handler messageHandler = new NearbyPlayerHandler(this);

    private void initView(){
        playerList = (ListView)findViewById(R.id.nearbyplayer);
        confirmButton = (Button)findViewById(R.id.confirm);
        confirmButton.setOnClickListener(new AddPlayersClickListener(this));


    }

    private void loadIntentPlayers(){
        // Replaces the initial empty list with the extra; the result is null when the intent
        // carries no such extra.
        nearbyPlayers = (ArrayList<String>) getIntent().getStringArrayListExtra("playernearbyPlayers");

    }

    /**
     * Sets a new adapter over players on each call, so it can rebind after players changes. At
     * onCreate, players is still empty.
     */
    final void bindPlayerList( ){
        playerList.setAdapter(new NearbyPlayerAdapter(this, players));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoring_nearbyplayer);
        initTitleBar();
        loadIntentPlayers();
        initView();
        bindPlayerList();
    }

    private void initTitleBar() {
        setTitleText("附近的人");
        setLeftButtonText("返回", new NearbyCloseClickListener(this));
        setRightButtonText("刷新", new ScoringNearbyPlayerClickListener(this));
    }

    public class NearbyPlayersThread extends Thread{
        @Override
        public void run() {
            Message msg = messageHandler.obtainMessage(10000);
            BaseRequest locationProtocol = new LocationRequest();
            locationProtocol.execute();

            // A failed request sends no message, so the handler receives nothing for that refresh.
            if (locationProtocol.isSuccess()) {

                msg.obj = LocationRequest.getCached();
                messageHandler.sendMessage(msg);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new thread is created on every resume, including the first, so each return to this
        // screen issues a fresh location request.
        Thread nearbyThread = new NearbyPlayersThread();
        startThreadDialog(R.string.common_waiting_please, nearbyThread);
        nearbyThread.start();
    }
}
