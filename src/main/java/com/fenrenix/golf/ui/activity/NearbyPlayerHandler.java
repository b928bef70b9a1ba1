/*
 * Receives the nearby player list for scoring: message 10000 replaces the activity's player list,
 * hides the loading view and binds the list.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

/**
 * 记分 - 附近球友列表回调
 *
 */
class NearbyPlayerHandler extends Handler {

    final ScoringNearbyPlayer activity;

    NearbyPlayerHandler(ScoringNearbyPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 10000:
                activity.players = (ArrayList) msg.obj;
                activity.dismissLoading();
                // With an empty list the loading view still closes, but nothing is bound.
                if(activity.players.size()>0) {
                    activity.bindPlayerList();
                }
                
                break;
        }
    }
}
