package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import java.util.List;

/**
 *  成绩handler获取比分数据和球员数据
 */
class GameScoreHandler extends Handler {
    final GameScoreActivity activity;

    GameScoreHandler(GameScoreActivity gamescoreactivity)
    {
        activity = gamescoreactivity;
        
    }

    /**
     * Every message is treated as a game list, so obj must be a List or null. The activity and the adapter
     * share the same list.
     */
    @Override
    public void handleMessage(Message message)
    {
        List list = (List)message.obj;
        if (list != null) {
            activity.games = list;
            activity.adapter.setGames(list);
            activity.adapter.notifyDataSetChanged();
        }
        activity.dismissAsyncDialog();
    }
}
