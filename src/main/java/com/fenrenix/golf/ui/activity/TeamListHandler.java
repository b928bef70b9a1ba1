/*
 * On message 10001 it replaces the team list with the ArrayList in obj and sets a new
 * TeamListAdapter, so each result rebuilds the list rather than appending to it.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class TeamListHandler extends Handler {
    private final TeamMainActivity activity;

    TeamListHandler(final TeamMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 10001) {
            activity.teamList = (ArrayList) msg.obj;
            activity.teamListView.setAdapter(activity.new TeamListAdapter(activity.teamList));
        }
    }

}
