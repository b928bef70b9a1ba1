/*
 * Handler for the member's games screen. On 1001 it closes the wait dialog and puts a new
 * SiteListAdapter over obj's games on the list; other messages are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.MyDatingGame;

import java.util.List;

class DataResultHandler extends Handler {
	final DatingGameMySiteActivity activity;

	DataResultHandler(DatingGameMySiteActivity activity) {
		this.activity = activity;
	}

	/**
	 * 1001 carries the member's own games.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1001) {
			activity.dismissAsyncDialog();
			// Each result stores its new adapter on the activity, so siteAdapter matches the
			// adapter set on the list.
			activity.siteAdapter = new SiteListAdapter(activity, (List<MyDatingGame>) msg.obj);
			((ListView) activity.findViewById(R.id.mysite_listview)).setAdapter(activity.siteAdapter);
		}
	}
}
