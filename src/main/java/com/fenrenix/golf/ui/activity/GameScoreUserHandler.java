/*
 * Handler that fills GameScoreUserActivity from one message: the list in obj becomes its users and
 * the "standard" string from the message's data bundle drives table building.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.List;

class GameScoreUserHandler extends Handler{

	final GameScoreUserActivity activity;

	GameScoreUserHandler(GameScoreUserActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg){
		List users = (List)msg.obj;
		activity.users = users;
		Bundle bundle = msg.getData();
		activity.standard = bundle.getString("standard");
		// Tables are built before the titles and date are set, and the async dialog is dismissed
		// only after all of these steps.
		activity.buildTables(activity.standard);
		activity.initLeftTitles();
		activity.initRightTitles();
		activity.formatDateTime();
		activity.dismissAsyncDialog();
	}
}
